// Stand-in for CameraX's GLUtils.InputFormat.
package t0;

public enum f_2 {
    DEFAULT,
    YUV
}
