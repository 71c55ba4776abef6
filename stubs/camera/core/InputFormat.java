// Stand-in for CameraX's GLUtils.InputFormat.
package camera.core;

public enum InputFormat {
    DEFAULT,
    YUV
}
