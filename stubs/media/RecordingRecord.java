// Stand-in for CameraX's Recorder.RecordingRecord.
package media;

public class RecordingRecord {
}
