// Stand-in for CameraX's OpenGlRenderer: its state and input format.
package camera.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class OpenGlRenderer {
    public AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public InputFormat l = InputFormat.DEFAULT;
    public int m;

    /** Re-configures the program for the texture; the stand-in has no GL program. */
    public void l(int textureId) {
    }
}
