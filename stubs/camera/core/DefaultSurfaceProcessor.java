// Stand-in for CameraX's DefaultSurfaceProcessor: its GL renderer and pending snapshots.
package camera.core;

import java.util.ArrayList;
import java.util.List;

public class DefaultSurfaceProcessor {
    public OpenGlRenderer a_3;
    public final List<PendingSnapshot> c = new ArrayList<>();
    public boolean d;

    /** Runs task, or onFailure once the processor is released. */
    public void b(Runnable task, Runnable onFailure) {
        if (d) {
            onFailure.run();
        } else {
            task.run();
        }
    }
}
