// Stand-in for CameraX's PendingSnapshot: JPEG quality, rotation and the completer to settle.
package r0;

public class a_2 {
    public final int a;
    public final int b;
    public final future.FutureCompleter c;

    public a_2(int jpegQuality, int rotationDegrees, future.FutureCompleter completer) {
        this.a = jpegQuality;
        this.b = rotationDegrees;
        this.c = completer;
    }
}
