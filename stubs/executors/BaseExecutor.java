// Stand-in for CameraX's direct executor: runs each task at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

public class BaseExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
