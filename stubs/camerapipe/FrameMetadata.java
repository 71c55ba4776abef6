// Stand-in for camera-pipe's FrameMetadata: the capture result of one frame.
package camerapipe;

import android.hardware.camera2.CaptureResult;

public class FrameMetadata {
    public CaptureResult captureResult;
}
