// Stand-in for a CameraX Recorder lambda group (kind 3: the audio error consumer, never fired here).
package media;

public class AudioErrorConsumer {
    public AudioErrorConsumer(Recorder recorder, future.FutureCompleter completer, int kind) {
    }
}
