// Stand-in for webview_flutter_android's proxy API object, which holds the registrar.
package q4;

public class ProxyApi {
    public b1.m_2 a;
}
