// Stand-in for CameraX's DynamicRange: a() tells whether it is 10-bit HDR.
package camera.core;

public class DynamicRange {
    public boolean tenBitHdr;

    public boolean a() {
        return tenBitHdr;
    }
}
