// Stand-in for a CameraX surface owner: the current surface and one pending surface to release.
package core;

public class SurfaceHolder {
    public final Object lock = new Object();
    public Object current;
    public PendingSurface pending;

    public void release(PendingSurface surface) {
        surface.released = true;
    }
}
