// Stand-in for CameraX's VideoRecordEvent.Resume: a recording's output options and its statistics.
package app.recording;

public class StatusEvent {
    public final Object output;
    public final Object stats;

    public StatusEvent(Object output, Object stats) {
        this.output = output;
        this.stats = stats;
    }
}
