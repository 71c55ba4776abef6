// Stand-in for a CameraX AudioSource lambda group; kind 0 registers a callback and its executor.
package b1;

public class c_2 implements Runnable {
    public final g_2 a;
    public final l0.j_2 b;
    public final p0.b_2 c;
    public final int d;

    public c_2(g_2 source, l0.j_2 executor, p0.b_2 callback, int kind) {
        this.a = source;
        this.b = executor;
        this.c = callback;
        this.d = kind;
    }

    @Override
    public void run() {
        if (d != 0) {
            throw new IllegalStateException("Unknown kind " + d);
        }
        a.b = b;
        a.c = c;
    }
}
