// Stand-in for camera-pipe's CameraPipe: builds camera graphs under its lock.
package camerapipe;

public class CameraPipe {
    public Object c = new Object();
    public boolean d;

    public camerapipe.CameraGraph c(CameraGraphConfig config, CameraGraphId id) {
        return new camerapipe.CameraGraph();
    }
}
