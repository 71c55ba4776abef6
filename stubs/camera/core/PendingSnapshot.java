// Stand-in for CameraX's PendingSnapshot: JPEG quality, rotation and the completer to settle.
package camera.core;

public class PendingSnapshot {
    public final int a;
    public final int b;
    public final future.FutureCompleter c;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, future.FutureCompleter completer) {
        this.a = jpegQuality;
        this.b = rotationDegrees;
        this.c = completer;
    }
}
