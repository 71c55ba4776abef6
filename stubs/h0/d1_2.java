// Stand-in for CameraX's DeferrableSurface: b() closes it.
package h0;

public class d1_2 {
    public boolean a;

    public void b() {
        a = true;
    }
}
