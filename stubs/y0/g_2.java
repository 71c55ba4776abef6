// Stand-in for CameraX's Recorder.RecordingRecord.
package y0;

public class g_2 {
}
