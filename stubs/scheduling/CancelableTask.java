// Stand-in for a cancellable scheduled task that is cancelled, then flushed of its queued work.
package scheduling;

import java.util.ArrayDeque;

public class CancelableTask {
    public boolean cancelled;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    // Runs the queued work that is still pending.
    public void flush() {
        Runnable work;
        while ((work = pending.poll()) != null) {
            work.run();
        }
    }
}
