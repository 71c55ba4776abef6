// Stand-in for webview_flutter_android's WebChromeClient implementation.
package q4;

public class n0_2 {
    public ProxyApi b;
}
