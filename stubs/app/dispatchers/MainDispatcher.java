// Stand-in for kotlinx.coroutines Dispatchers.Main: runs work on the main looper.
package app.dispatchers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainDispatcher implements Executor {
    public static final MainDispatcher INSTANCE = new MainDispatcher();

    private Handler handler;

    @Override
    public void execute(Runnable command) {
        Handler h;
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            h = handler;
        }
        if (!h.post(command)) {
            throw new RejectedExecutionException("The main looper is quitting");
        }
    }
}
