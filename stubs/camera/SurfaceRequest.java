// Stand-in for a CameraX surface request whose resource is closed when it is done.
package camera;

public class SurfaceRequest {
    public AutoCloseable resource;
}
