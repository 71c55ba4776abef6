// Stand-in for the pigeon message handler of one SslCertificate channel: runs the api method of its index and replies.
package webviewapi;

import android.net.http.SslCertificate;

import app.util.AppUtils;
import channels.StreamSink;

import java.util.Collections;
import java.util.List;

/**
 * Runs the api method chosen by index on the first message argument (any index outside 0 to 3 runs
 * getX509Certificate), replying with a one-item list or a wrapped error.
 */
public class SslCertificateHandler implements StreamSink.MessageHandler {
    private final SslCertificateProxyApi api;
    private final int index;

    public SslCertificateHandler(SslCertificateProxyApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, StreamSink.Reply reply) {
        Object result;
        try {
            SslCertificate certificate = (SslCertificate) ((List<?>) message).get(0);
            switch (index) {
                case 0:
                    result = api.getIssuedBy(certificate);
                    break;
                case 1:
                    result = api.getIssuedTo(certificate);
                    break;
                case 2:
                    result = api.getValidNotAfterMsSinceEpoch(certificate);
                    break;
                case 3:
                    result = api.getValidNotBeforeMsSinceEpoch(certificate);
                    break;
                default:
                    result = api.getX509Certificate(certificate);
                    break;
            }
        } catch (Throwable e) {
            reply.reply(AppUtils.wrapError(e));
            return;
        }
        reply.reply(Collections.singletonList(result));
    }
}
