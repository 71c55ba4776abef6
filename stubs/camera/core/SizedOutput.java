// Stand-in for a CameraX output of one image format and size.
package camera.core;

import android.util.Size;

import camera.options.ConfigOption;

public abstract class SizedOutput {
    public final int format;
    public final Size outputSize;

    public SizedOutput(int format, Size outputSize) {
        this.format = format;
        this.outputSize = outputSize;
    }

    public abstract ConfigOption getConfig();
}
