// Stand-in for a CameraX lambda group; kind 17 queues a pending snapshot on the processor.
package camera.core;

public class AddPendingSnapshotTask implements Runnable {
    private final camera.core.DefaultSurfaceProcessor processor;
    private final camera.core.PendingSnapshot snapshot;

    public AddPendingSnapshotTask(camera.core.DefaultSurfaceProcessor processor, camera.core.PendingSnapshot snapshot, int kind) {
        this.processor = processor;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        processor.c.add(snapshot);
    }
}
