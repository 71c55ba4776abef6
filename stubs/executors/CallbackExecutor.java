// Stand-in for the executor type CameraX hands to camera2 extension sessions.
package executors;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
