// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener.
package camera.core;

public interface TransformationInfoListener {
    void c(TransformationInfo info);
}
