// Stand-in for kotlinx.coroutines Dispatchers.IO: a larger pool for blocking work.
package app.dispatchers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Separate pool here; kotlinx IO borrows threads shared with Default.
 */
public final class IoDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private final ExecutorService pool = Executors.newFixedThreadPool(
            Math.max(64, Runtime.getRuntime().availableProcessors()), r -> {
                Thread t = new Thread(r, "IoDispatcher-worker");
                t.setDaemon(true);
                return t;
            });

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
