// Stand-in for CameraX's SurfaceRequest.TransformationInfo.
package b0;

public class n_2 {
    public boolean d;
}
