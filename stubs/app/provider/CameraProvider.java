// Stand-in for camera-pipe's camera2 callback thread: a HandlerThread and an executor on it.
package app.provider;

import android.os.Handler;
import android.os.HandlerThread;

import app.executors.HandlerExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;

public class CameraProvider {
    private Handler handler;

    // Its value is an Executor that runs on the callback thread.
    public final Lazy executor = LazyKt.lazy(() -> new HandlerExecutor(handler()));

    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("CameraCallbackThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
