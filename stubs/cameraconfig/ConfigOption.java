// Stand-in for CameraX's Config.Option: a config key with an id, a value class and an opaque token.
package cameraconfig;

public class ConfigOption {
    public final Object token;

    public ConfigOption(String id, Class valueClass, Object token) {
        this.token = token;
    }
}
