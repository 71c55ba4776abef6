// Stand-in for Flutter's PlatformViewsController: finishFrame() finishes the current frame.
package host;

public class PlatformViewsController {
    public boolean frameFinished;
    public boolean renderedWithImageReaders;

    public void finishFrame(boolean usedImageReaders) {
        renderedWithImageReaders = usedImageReaders;
        frameFinished = true;
    }
}
