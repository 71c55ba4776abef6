// Stand-in for a CameraX capture that carries its processing request.
package capture;

public class CaptureHolder {
    public Object request;
}
