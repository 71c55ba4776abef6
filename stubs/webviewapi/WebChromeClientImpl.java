// Stand-in for webview_flutter_android's WebChromeClient implementation.
package webviewapi;

public class WebChromeClientImpl {
    public ProxyApi api;
}
