// Stand-in for CameraX's SequentialExecutor: runs tasks one at a time, in order.
package l0;

import java.util.concurrent.Executor;

public class j_2 implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
