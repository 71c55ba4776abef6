// Stand-in for kotlinx.coroutines Dispatchers.Main: runs work on the main looper.
package app.dispatchers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainDispatcher implements Executor {
    public static final MainDispatcher INSTANCE = new MainDispatcher();

    @Override
    public void execute(Runnable command) {
        // Throws if refused; kotlinx instead cancels the coroutine.
        if (!new Handler(Looper.getMainLooper()).post(command)) {
            throw new RejectedExecutionException("The main looper is quitting");
        }
    }
}
