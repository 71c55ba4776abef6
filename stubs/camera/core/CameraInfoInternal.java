// Stand-in for CameraX's CameraInfoInternal.
package camera.core;

public interface CameraInfoInternal {
}
