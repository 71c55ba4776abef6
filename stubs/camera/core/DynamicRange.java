// Stand-in for CameraX's DynamicRange: a() tells whether it is 10-bit HDR.
package camera.core;

public class DynamicRange {
    public boolean b;

    public boolean a() {
        return b;
    }
}
