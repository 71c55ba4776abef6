// Stand-in for Flutter's PlatformViewsController (obfuscated name): d finishes the current frame.
package host;

public class PlatformViewsController {
    public boolean frameFinished;
    public boolean renderedWithImageReaders;

    public void d(boolean usedImageReaders) {
        renderedWithImageReaders = usedImageReaders;
        frameFinished = true;
    }
}
