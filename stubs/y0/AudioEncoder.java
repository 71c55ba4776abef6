// Stand-in for CameraX's audio Encoder: i() sets the callback and its executor.
package y0;

import java.util.concurrent.Executor;

public class AudioEncoder {
    public b0.z_2 a;
    public Executor b;

    public void i(b0.z_2 callback, Executor executor) {
        this.a = callback;
        this.b = executor;
    }
}
