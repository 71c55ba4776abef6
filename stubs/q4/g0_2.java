// Stand-in for webview_flutter_android's ResultCompat: a value or a failure.
package q4;

public class g0_2 {
    public Object b;
    public Throwable c;
    public boolean d;
}
