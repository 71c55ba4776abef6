// Stand-in for CameraX's OpenGlRenderer: its state and input format.
package r0;

import java.util.concurrent.atomic.AtomicBoolean;

public class g_2 {
    public AtomicBoolean a_3 = new AtomicBoolean();
    public Thread c;
    public t0.f_2 l = t0.f_2.DEFAULT;
    public int m;

    /** Re-configures the program for the texture; the stand-in has no GL program. */
    public void l(int textureId) {
    }
}
