// Stand-in for a serial task queue: tasks wait here and are drained one per turn on the executor.
package queue;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaskQueue {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean draining = new AtomicBoolean();

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }
}
