package app.dispatch;

import io.flutter.embedding.engine.loader.FlutterLoader;

/**
 * The Flutter loader's init task target: DispatchRunnable kind 0 asks its engine to prefetch the
 * default font manager.
 */
public final class FontPreloader {
    public final FlutterLoader loader;

    public FontPreloader(FlutterLoader loader) {
        this.loader = loader;
    }
}
