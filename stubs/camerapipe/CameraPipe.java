// Stand-in for camera-pipe's CameraPipe: builds camera graphs under its lock.
package camerapipe;

public class CameraPipe {
    public Object lock = new Object();
    public boolean closed;

    public CameraGraph createCameraGraph(CameraGraphConfig config, CameraGraphId id) {
        return new CameraGraph();
    }
}
