// Stand-in for the webview_flutter pigeon InstanceManager API: the messenger to Dart and the shared codec.
package pigeon;

import codec.ApiCodec;
import kotlin.Lazy;
import kotlin.LazyKt;
import plugincommon.Messenger;

public class ApiClient {
    public static final Lazy<ApiCodec> codec = LazyKt.lazy(ApiCodec::new);
    public final Messenger messenger;

    public ApiClient(Messenger messenger) {
        this.messenger = messenger;
    }
}
