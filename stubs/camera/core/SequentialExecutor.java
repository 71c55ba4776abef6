// Stand-in for CameraX's SequentialExecutor: runs tasks one at a time, in order.
package camera.core;

import java.util.concurrent.Executor;

public class SequentialExecutor implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
