// Stand-in for webview_flutter_android's ResultCompat: a value or a failure.
package webviewapi;

public class ResultCompat {
    public Object b;
    public Throwable c;
    public boolean d;
}
