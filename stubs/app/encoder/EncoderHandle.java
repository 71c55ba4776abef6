// Stand-in for CameraX's video Encoder: its format, its input surface and a started/paused state.
package app.encoder;

import android.media.MediaFormat;
import android.view.Surface;

public class EncoderHandle {
    public final Object info;
    public final MediaFormat mediaFormat;
    public final Surface inputSurface;
    public boolean started;
    public boolean paused;
    public boolean released;

    public EncoderHandle(MediaFormat mediaFormat, EncoderInfo info, Surface inputSurface) {
        this.mediaFormat = mediaFormat;
        this.info = info;
        this.inputSurface = inputSurface;
    }

    public void start() {
        if (released) {
            throw new IllegalStateException("Encoder is released");
        }
        started = true;
        paused = false;
    }

    public void pause() {
        if (started) {
            paused = true;
        }
    }

    // The input source stopped, so no more frames come.
    public void signalSourceStopped() {
        started = false;
        paused = false;
    }

    public void release() {
        released = true;
        started = false;
    }
}
