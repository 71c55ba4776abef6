package app.camera.internal;

/**
 * The instance manager's finalization listener: holds the pigeon API that tells Dart to drop a
 * strong reference.
 */
public final class CameraInstanceHolder {
    public final Object apiClient;

    public CameraInstanceHolder(Object apiClient) {
        this.apiClient = apiClient;
    }
}
