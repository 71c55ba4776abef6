// Stand-in for webview_flutter_android's pigeon SslCertificate API: the host methods behind the SslCertificate channels.
package webviewapi;

import android.net.http.SslCertificate;

import registrar.ProxyRegistrar;

/**
 * Holds the registrar and the five getters SslCertificateHandler picks by index.
 */
public abstract class SslCertificateProxyApi {
    public final ProxyRegistrar pigeonRegistrar;

    public SslCertificateProxyApi(ProxyRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract Object getIssuedBy(SslCertificate pigeon_instance);

    public abstract Object getIssuedTo(SslCertificate pigeon_instance);

    public abstract Long getValidNotAfterMsSinceEpoch(SslCertificate pigeon_instance);

    public abstract Long getValidNotBeforeMsSinceEpoch(SslCertificate pigeon_instance);

    public abstract Object getX509Certificate(SslCertificate pigeon_instance);
}
