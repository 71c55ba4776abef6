// Stand-in for camera-pipe's FrameMetadata: the capture result of one frame.
package v;

import android.hardware.camera2.CaptureResult;

public class o_2 {
    public CaptureResult j;
}
