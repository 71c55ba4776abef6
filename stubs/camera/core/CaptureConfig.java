// Stand-in for CameraX's CaptureConfig: its options and the keys for JPEG quality and rotation.
package camera.core;

public class CaptureConfig {
    public static final Object g = "jpegQuality";
    public static final Object f = "rotation";

    public CaptureOptions b = new CaptureOptions();
}
