// Stand-in for a CameraX config value.
package camera.options;

public class ConfigOption {
}
