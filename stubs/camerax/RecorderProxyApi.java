// Stand-in for camera_android_camerax's pigeon Recorder API: the host methods behind the Recorder channels.
package camerax;

import registrar.ProxyRegistrar;

public abstract class RecorderProxyApi {
    public final ProxyRegistrar pigeonRegistrar;

    public RecorderProxyApi(ProxyRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract Object pigeon_defaultConstructor(Long aspectRatio, Long targetVideoEncodingBitRate, Object qualitySelector);

    public abstract long getAspectRatio(Object pigeon_instance);

    public abstract long getTargetVideoEncodingBitRate(Object pigeon_instance);

    public abstract Object getQualitySelector(Object pigeon_instance);

    public abstract Object prepareRecording(Object pigeon_instance, String path);
}
