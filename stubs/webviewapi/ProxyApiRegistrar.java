// Stand-in for webview_flutter_android's ProxyApiRegistrar (h logs an error); e holds a queue.
package webviewapi;

import android.util.Log;

public class ProxyApiRegistrar {
    public Object e;

    public static void h(Throwable error) {
        Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage(), error);
    }
}
