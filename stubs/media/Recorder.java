// Stand-in for CameraX's Recorder: its audio source, sequential executor and audio encoder.
package media;

public class Recorder {
    public media.AudioSource F;
    public camera.core.SequentialExecutor d;
    public AudioEncoder I;
}
