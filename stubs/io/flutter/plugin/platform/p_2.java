// Stand-in for Flutter's PlatformViewsController (obfuscated name): d finishes the current frame.
package io.flutter.plugin.platform;

public class p_2 {
    public boolean frameFinished;
    public boolean renderedWithImageReaders;

    public void d(boolean usedImageReaders) {
        renderedWithImageReaders = usedImageReaders;
        frameFinished = true;
    }
}
