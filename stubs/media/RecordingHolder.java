// Stand-in for a CameraX recording callback that holds its audio source.
package media;

public class RecordingHolder {
    public AudioRecorder recorder;
}
