// Stand-in for CameraX's VideoCapture use case: only its stop.
package core;

public class VideoCapture {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
