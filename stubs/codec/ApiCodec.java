// Stand-in for the webview_flutter pigeon codec (the standard message codec, webview variant).
package codec;

import unnamed.FallbackCodec;

public class ApiCodec extends FallbackCodec {
    public ApiCodec() {
        super(3);
    }
}
