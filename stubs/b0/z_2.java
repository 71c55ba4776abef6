// Stand-in for two CameraX roles under one name: a SurfaceProcessorNode (j = its processor) and
// the Recorder's audio encoder callback (the constructor's arguments).
package b0;

public class z_2 {
    public Object j;
    public final y0.d0_2 a;
    public final future.FutureCompleter b;
    public final n0.c_2 c;
    public final y0.g_2 d;
    public final boolean e;

    public z_2(y0.d0_2 recorder, future.FutureCompleter completer, n0.c_2 onError, y0.g_2 recording, boolean flag) {
        this.a = recorder;
        this.b = completer;
        this.c = onError;
        this.d = recording;
        this.e = flag;
    }
}
