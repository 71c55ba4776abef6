// Stand-in for Flutter's FlutterLoader: holds the engine's JNI bridge.
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterLoader {
    public FlutterJNI flutterJni;
}
