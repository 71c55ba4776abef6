// Stand-in for CameraX Recorder's RecordingRecord: one recording, its events and how it ended.
package app.recording;

import app.encoder.EncoderHandle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordingSession {
    public final Object output;
    public final boolean persistent;
    public EncoderHandle encoder;
    // Stands in for the recording's event listener.
    public final List<StatusEvent> events = new CopyOnWriteArrayList<>();
    // How it ended: 0 while it runs.
    public int error;

    public RecordingSession(Object output, boolean persistent) {
        this.output = output;
        this.persistent = persistent;
    }

    public void postEvent(StatusEvent event, boolean status) {
        events.add(event);
    }
}
