// Stand-in for CameraX's audio Encoder: i() sets the callback and its executor.
package media;

import java.util.concurrent.Executor;

public class AudioEncoder {
    public camera.core.ProcessorNodeOrEncoderCallback a;
    public Executor b;

    public void i(camera.core.ProcessorNodeOrEncoderCallback callback, Executor executor) {
        this.a = callback;
        this.b = executor;
    }
}
