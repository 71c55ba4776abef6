// Stand-in for CameraX's SurfaceRequest.TransformationInfo.
package camera.core;

public class TransformationInfo {
    public boolean d;
}
