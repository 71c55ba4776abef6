// Stand-in for a cancellable scheduled task handle.
package task;

public class TaskHandle {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
