// Stand-in for a CameraX Recorder lambda group (kind 3: the audio error consumer).
package n0;

public class c_2 {
    public final y0.d0_2 a;
    public final future.FutureCompleter b;
    public final int c;

    public c_2(y0.d0_2 recorder, future.FutureCompleter completer, int kind) {
        this.a = recorder;
        this.b = completer;
        this.c = kind;
    }
}
