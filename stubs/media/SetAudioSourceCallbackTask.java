// Stand-in for a CameraX AudioSource lambda group; kind 0 registers a callback and its executor.
package media;

public class SetAudioSourceCallbackTask implements Runnable {
    private final AudioSource source;
    private final camera.core.SequentialExecutor executor;
    private final media.RecorderAudioSourceCallback callback;

    public SetAudioSourceCallbackTask(AudioSource source, camera.core.SequentialExecutor executor, media.RecorderAudioSourceCallback callback, int kind) {
        this.source = source;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void run() {
        source.b = executor;
        source.c = callback;
    }
}
