// Stand-in for a CameraX AudioSource lambda group; kind 0 registers a callback and its executor.
package b1;

public class c_2 implements Runnable {
    private final g_2 source;
    private final l0.j_2 executor;
    private final p0.b_2 callback;

    public c_2(g_2 source, l0.j_2 executor, p0.b_2 callback, int kind) {
        this.source = source;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void run() {
        source.b = executor;
        source.c = callback;
    }
}
