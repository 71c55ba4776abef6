// Stand-in for CameraX's DefaultSurfaceProcessor: its GL renderer and pending snapshots.
package r0;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public g_2 a_3;
    public final List<a_2> c = new ArrayList<>();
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
