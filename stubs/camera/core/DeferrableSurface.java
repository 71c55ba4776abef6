// Stand-in for CameraX's DeferrableSurface: b() closes it.
package camera.core;

public class DeferrableSurface {
    public boolean a;

    public void b() {
        a = true;
    }
}
