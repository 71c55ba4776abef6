// Stand-in for a CameraX preview stream: only its stop.
package recorder;

public class PreviewStream {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
