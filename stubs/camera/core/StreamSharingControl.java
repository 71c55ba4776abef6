// Stand-in for CameraX's stream-sharing camera control.
package camera.core;

public class StreamSharingControl {
    public Object streamSharing;
}
