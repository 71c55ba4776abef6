// Stand-in for a CameraX lambda group; kind 17 queues a pending snapshot on the processor.
package h0;

public class o0_2 implements Runnable {
    private final r0.e_2 processor;
    private final r0.a_2 snapshot;

    public o0_2(r0.e_2 processor, r0.a_2 snapshot, int kind) {
        this.processor = processor;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        processor.c.add(snapshot);
    }
}
