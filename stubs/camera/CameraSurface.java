// Stand-in for a CameraX surface holder whose surface is closed when it is done.
package camera;

public class CameraSurface {
    public AutoCloseable surface;
}
