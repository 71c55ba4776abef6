// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener.
package b0;

public interface n2_2 {
    void c(n_2 info);
}
