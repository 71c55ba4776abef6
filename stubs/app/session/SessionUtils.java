// Stand-in for CameraX's shared scheduler and Preconditions.checkState.
package app.session;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SessionUtils {
    private static ScheduledExecutorService scheduler;

    public static synchronized ScheduledExecutorService scheduler() {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "SessionScheduler");
                t.setDaemon(true);
                return t;
            });
        }
        return scheduler;
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
