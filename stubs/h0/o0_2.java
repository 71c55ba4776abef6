// Stand-in for a CameraX lambda group; kind 17 queues a pending snapshot on the processor.
package h0;

public class o0_2 implements Runnable {
    public final r0.e_2 a;
    public final r0.a_2 b;
    public final int c;

    public o0_2(r0.e_2 processor, r0.a_2 snapshot, int kind) {
        this.a = processor;
        this.b = snapshot;
        this.c = kind;
    }

    @Override
    public void run() {
        if (c != 17) {
            throw new IllegalStateException("Unknown kind " + c);
        }
        a.c.add(b);
    }
}
