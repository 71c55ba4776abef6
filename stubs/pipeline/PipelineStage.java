// Stand-in for a CameraX pipeline stage that is stopped, then flushed of its queued work.
package pipeline;

import java.util.ArrayDeque;

public class PipelineStage {
    public boolean stopped;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    // Runs the queued work that is still pending.
    public void flush() {
        Runnable work;
        while ((work = pending.poll()) != null) {
            work.run();
        }
    }
}
