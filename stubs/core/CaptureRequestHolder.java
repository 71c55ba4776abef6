// Stand-in for a CameraX capture callback that holds the capture whose request has started.
package core;

public class CaptureRequestHolder {
    public Object captureHolder;
}
