// Stand-in for CameraX's AudioSource: its executor and the registered callback with its executor.
package media;

import java.util.concurrent.Executor;

public class AudioSource {
    public Executor executor;
    public Executor callbackExecutor;
    public Object audioSourceCallback;
}
