// Stand-in for kotlinx.coroutines Dispatchers.Default: a shared pool sized to the CPUs.
package app.dispatchers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike kotlinx, this pool shares no threads with IoDispatcher.
 */
public final class DefaultDispatcher implements Executor {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private final ExecutorService pool = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), r -> {
                Thread t = new Thread(r, "DefaultDispatcher-worker");
                t.setDaemon(true);
                return t;
            });

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
