// Stand-in for CameraX's SurfaceRequest: only its dynamic range is read.
package camera.core;

public class SurfaceRequest {
    public DynamicRange c = new DynamicRange();
}
