// Stand-in for camera_android_camerax's pigeon FallbackStrategy API: the four factory methods behind its channels.
package camerax;

import registrar.ProxyRegistrar;

public abstract class FallbackStrategyProxyApi {
    public final ProxyRegistrar pigeonRegistrar;

    public FallbackStrategyProxyApi(ProxyRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract Object higherQualityOrLowerThan(Object quality);

    public abstract Object higherQualityThan(Object quality);

    public abstract Object lowerQualityOrHigherThan(Object quality);

    public abstract Object lowerQualityThan(Object quality);
}
