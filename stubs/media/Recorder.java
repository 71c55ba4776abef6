// Stand-in for CameraX's Recorder: its audio source, sequential executor and audio encoder.
package media;

public class Recorder {
    public AudioSource audioSource;
    public camera.core.SequentialExecutor sequentialExecutor;
    public AudioEncoder audioEncoder;
}
