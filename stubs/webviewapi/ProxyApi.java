// Stand-in for webview_flutter_android's proxy API object, which holds the registrar.
package webviewapi;

public class ProxyApi {
    public ProxyApiRegistrar registrar;
}
