// Stand-in for CameraX's DeferrableSurface: b() closes it.
package camera.core;

public class DeferrableSurface {
    public boolean closed;

    public void b() {
        closed = true;
    }
}
