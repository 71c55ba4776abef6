// Stand-in for Flutter's FlutterJNI: only the engine's font-manager prefetch, which here just records the request.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
