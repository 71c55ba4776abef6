// Stand-in for a cancellable scheduled task handle.
package task;

public class TaskHandle {
    public boolean cancelled;

    public boolean cancel() {
        boolean wasCancelled = cancelled;
        cancelled = true;
        return !wasCancelled;
    }
}
