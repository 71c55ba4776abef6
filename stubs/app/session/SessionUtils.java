// Stand-in for CameraX's shared scheduler and Preconditions.checkState.
package app.session;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SessionUtils {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "SessionScheduler");
        t.setDaemon(true);
        return t;
    });

    public static ScheduledExecutorService scheduler() {
        return SCHEDULER;
    }

    /**
     * The message comes first here, unlike androidx Preconditions.checkState(condition, message).
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
