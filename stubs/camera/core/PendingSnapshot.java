// Stand-in for CameraX's PendingSnapshot: JPEG quality, rotation and the completer to settle.
package camera.core;

public class PendingSnapshot {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final future.FutureCompleter completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, future.FutureCompleter completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
