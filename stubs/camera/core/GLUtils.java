// Stand-in for CameraX's GLUtils checks: initialized state and GL thread.
package camera.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GLUtils {
    public static void checkInitializedOrThrow(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThreadOrThrow(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
