// Stand-in for a CameraX Recorder lambda group (kind 3: the audio error consumer, never fired here).
package n0;

public class c_2 {
    public c_2(y0.d0_2 recorder, future.FutureCompleter completer, int kind) {
    }
}
