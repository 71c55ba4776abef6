// Stand-in for webview_flutter_android's ProxyApiRegistrar (logError logs an error); queue holds the values queued on it.
package webviewapi;

import android.util.Log;

public class ProxyApiRegistrar {
    public Object queue;

    public static void logError(Throwable error) {
        Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage(), error);
    }
}
