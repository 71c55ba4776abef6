// Stand-in for CameraX's UseCase: mergeConfigs() merges its configs.
package camera.core;

public class UseCase {
    public UseCaseConfig mergeConfigs(CameraInfoInternal cameraInfo, UseCaseConfig extendedConfig, UseCaseConfig defaultConfig) {
        return extendedConfig != null ? extendedConfig : defaultConfig;
    }
}
