// Stand-in for the webview_flutter pigeon codec (the standard message codec, webview variant).
package codec;

import plugincommon.FallbackCodec;

public class ApiCodec extends FallbackCodec {
    public ApiCodec() {
        super(3);
    }
}
