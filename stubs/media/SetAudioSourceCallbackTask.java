// Stand-in for a CameraX AudioSource lambda group; kind 0 registers a callback and its executor.
package media;

public class SetAudioSourceCallbackTask implements Runnable {
    private final AudioSource source;
    private final camera.core.SequentialExecutor executor;
    private final RecorderAudioSourceCallback callback;

    public SetAudioSourceCallbackTask(AudioSource source, camera.core.SequentialExecutor executor, RecorderAudioSourceCallback callback, int kind) {
        this.source = source;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void run() {
        source.callbackExecutor = executor;
        source.audioSourceCallback = callback;
    }
}
