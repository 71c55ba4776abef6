// Stand-in for CameraX's ConfigPair: a use case's extended and default configs.
package camera.core;

public class ConfigPair {
    public UseCaseConfig extendedConfig;
    public UseCaseConfig defaultConfig;
}
