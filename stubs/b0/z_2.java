// Stand-in for two CameraX roles under one name: a SurfaceProcessorNode (j = its processor) and
// the Recorder's audio encoder callback, which the stand-in encoder never calls.
package b0;

public class z_2 {
    public Object j;

    public z_2(y0.d0_2 recorder, future.FutureCompleter completer, n0.c_2 onError, y0.g_2 recording, boolean flag) {
    }
}
