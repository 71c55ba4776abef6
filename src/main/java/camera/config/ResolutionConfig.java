/*
 * A sized output whose format and size are set at construction and whose configuration is always
 * the shared default option from Presets.
 */
package camera.config;

import android.util.Size;

import camera.core.SizedOutput;
import camera.options.ConfigOption;
import camera.presets.Presets;

public final class ResolutionConfig extends SizedOutput {
    @Override
    public final ConfigOption getConfig() {
        return Presets.DEFAULT_OPTION;
    }

    public ResolutionConfig(int format, Size outputSize) {
        super(format, outputSize);
    }
}
