// Stand-in for CameraX's preset defaults.
package camera.presets;

import camera.options.ConfigOption;

public final class Presets {
    public static final ConfigOption DEFAULT_OPTION = new ConfigOption();
}
