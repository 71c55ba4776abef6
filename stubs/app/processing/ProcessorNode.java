// Stand-in for CameraX's SurfaceProcessorNode: hands outputs to its processor on the processor's executor.
package app.processing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessorNode {
    public final AtomicBoolean released = new AtomicBoolean();
    private final List<ProcessorOutput> outputs = new ArrayList<>();
    private final Executor executor;

    public ProcessorNode(Executor executor) {
        this.executor = executor;
    }

    /** Runs the task on the node's executor, or onFailure if the node is released or the task is refused. */
    public void submit(Runnable task, Runnable onFailure) {
        if (released.get()) {
            onFailure.run();
            return;
        }
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }

    public synchronized void attach(ProcessorOutput output) {
        if (released.get()) {
            output.close();
        } else {
            outputs.add(output);
        }
    }
}
