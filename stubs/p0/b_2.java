// Stand-in for CameraX's AudioSource callback of the Recorder (kind 20), never called here.
package p0;

public class b_2 {
    public b_2(y0.d0_2 recorder, n0.c_2 onError, int kind, boolean flag) {
    }
}
