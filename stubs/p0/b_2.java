// Stand-in for CameraX's AudioSource callback of the Recorder (kind 20).
package p0;

public class b_2 {
    public final y0.d0_2 a;
    public final n0.c_2 b;
    public final int c;
    public final boolean d;

    public b_2(y0.d0_2 recorder, n0.c_2 onError, int kind, boolean flag) {
        this.a = recorder;
        this.b = onError;
        this.c = kind;
        this.d = flag;
    }
}
