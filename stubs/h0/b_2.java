// Stand-in for CameraX's VirtualCameraControl.
package h0;

public class b_2 {
    public Object d;
}
