// Stand-in for CameraX's audio Encoder: setEncoderCallback() sets the callback and its executor.
package media;

import java.util.concurrent.Executor;

public class AudioEncoder {
    public camera.core.ProcessorNodeOrEncoderCallback encoderCallback;
    public Executor encoderCallbackExecutor;

    public void setEncoderCallback(camera.core.ProcessorNodeOrEncoderCallback callback, Executor executor) {
        this.encoderCallback = callback;
        this.encoderCallbackExecutor = executor;
    }
}
