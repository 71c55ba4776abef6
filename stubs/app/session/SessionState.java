// Stand-in for camera-pipe's CameraCaptureSession wrapper, with no device behind it.
package app.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class SessionState extends CameraCaptureSession {
    private IllegalStateException noDevice() {
        return new IllegalStateException("No camera device behind this session");
    }

    @Override
    public CameraDevice getDevice() {
        // Null here, where a real session returns the CameraDevice that created it.
        return null;
    }

    @Override
    public void prepare(Surface surface) {
        throw noDevice();
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
        throw noDevice();
    }

    @Override
    public void tearDown(Surface surface) {
        throw noDevice();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
        throw noDevice();
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        // Capture calls throw here even while open, where a real session queues the request and
        // returns a sequence id.
        throw noDevice();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw noDevice();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw noDevice();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw noDevice();
    }

    @Override
    public void stopRepeating() {
        throw noDevice();
    }

    @Override
    public void abortCaptures() {
        throw noDevice();
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public void close() {
    }
}
