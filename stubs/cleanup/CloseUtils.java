// Stand-in for a close-quietly helper (as in CameraX's and Guava's Closeables).
package cleanup;

public final class CloseUtils {
    private CloseUtils() {}

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // Closing is best effort.
        }
    }
}
