// Stand-in for CameraX's AudioSource callback of the Recorder (kind 20), never called here.
package media;

public class RecorderAudioSourceCallback {
    public RecorderAudioSourceCallback(Recorder recorder, AudioErrorConsumer onError, int kind, boolean flag) {
    }
}
