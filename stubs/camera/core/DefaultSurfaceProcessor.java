// Stand-in for CameraX's DefaultSurfaceProcessor: its GL renderer and pending snapshots.
package camera.core;

import java.util.ArrayList;
import java.util.List;

public class DefaultSurfaceProcessor {
    public OpenGlRenderer glRenderer;
    public final List<PendingSnapshot> pendingSnapshots = new ArrayList<>();
    public boolean released;

    /** Runs task, or onFailure once the processor is released. */
    public void b(Runnable task, Runnable onFailure) {
        if (released) {
            onFailure.run();
        } else {
            task.run();
        }
    }
}
