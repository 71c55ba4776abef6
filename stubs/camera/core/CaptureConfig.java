// Stand-in for CameraX's CaptureConfig: its options and the keys for JPEG quality and rotation.
package camera.core;

public class CaptureConfig {
    public static final Object OPTION_JPEG_QUALITY = "jpegQuality";
    public static final Object OPTION_ROTATION = "rotation";

    public CaptureOptions implementationOptions = new CaptureOptions();
}
