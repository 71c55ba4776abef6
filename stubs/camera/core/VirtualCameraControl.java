// Stand-in for CameraX's VirtualCameraControl.
package camera.core;

public class VirtualCameraControl {
    public Object streamSharingControl;
}
