// Stand-in for CameraX's OpenGlRenderer: its state and input format.
package camera.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class OpenGlRenderer {
    public AtomicBoolean a_3 = new AtomicBoolean();
    public Thread c;
    public camera.core.InputFormat l = camera.core.InputFormat.DEFAULT;
    public int m;

    /** Re-configures the program for the texture; the stand-in has no GL program. */
    public void l(int textureId) {
    }
}
