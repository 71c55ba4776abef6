// Stand-in for CameraX's CaptureConfig: its options and the keys for JPEG quality and rotation.
package h0;

public class u0_2 {
    public static final Object g = "jpegQuality";
    public static final Object f = "rotation";

    public CaptureOptions b = new CaptureOptions();
}
