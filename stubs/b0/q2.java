// Stand-in for CameraX's UseCase: p() merges its configs.
package b0;

public class q2 {
    public h0.b3_2 p(h0.c0_2 cameraInfo, h0.b3_2 extendedConfig, h0.b3_2 defaultConfig) {
        return extendedConfig != null ? extendedConfig : defaultConfig;
    }
}
