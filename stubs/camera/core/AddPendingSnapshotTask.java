// Stand-in for a CameraX lambda group; kind 17 queues a pending snapshot on the processor.
package camera.core;

public class AddPendingSnapshotTask implements Runnable {
    private final DefaultSurfaceProcessor processor;
    private final PendingSnapshot snapshot;

    public AddPendingSnapshotTask(DefaultSurfaceProcessor processor, PendingSnapshot snapshot, int kind) {
        this.processor = processor;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        processor.pendingSnapshots.add(snapshot);
    }
}
