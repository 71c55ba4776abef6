// Stand-in for androidx.core CallbackWithHandler's failure task: reports why the font request failed.
package app.availability;

import app.camera.internal.TypefaceCallback;

public class FailureTask implements Runnable {
    private final TypefaceCallback callback;
    private final int reason;

    public FailureTask(TypefaceCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
