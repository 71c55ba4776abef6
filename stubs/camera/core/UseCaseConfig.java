// Stand-in for CameraX's UseCaseConfig.
package camera.core;

public interface UseCaseConfig {
}
