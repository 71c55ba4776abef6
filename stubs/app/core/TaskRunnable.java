// Stand-in for CameraX's small lambdas that hand an object to another (executor hops, output attach).
package app.core;

import app.dual.DualProcessorNode;
import app.processing.ProcessorNode;
import app.processing.ProcessorOutput;

import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public TaskRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((ProcessorNode) first).attach((ProcessorOutput) second);
                return;
            case 23:
                ((DualProcessorNode) first).attach((ProcessorOutput) second);
                return;
            default:
                // 26: run the task on the executor.
                ((Executor) first).execute((Runnable) second);
        }
    }
}
