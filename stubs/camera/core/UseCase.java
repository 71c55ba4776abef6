// Stand-in for CameraX's UseCase: p() merges its configs.
package camera.core;

public class UseCase {
    public camera.core.UseCaseConfig p(camera.core.CameraInfoInternal cameraInfo, camera.core.UseCaseConfig extendedConfig, camera.core.UseCaseConfig defaultConfig) {
        return extendedConfig != null ? extendedConfig : defaultConfig;
    }
}
