// Stand-in for CameraX's VideoEncoderSession: creates one video encoder and tells when it may be released.
package app.recording;

import app.encoder.EncoderHandle;
import app.futures.ResolvableFuture;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import core.VideoConfig;
import output.OutputConfig;

import java.util.function.BiFunction;

public class EncoderSetup {
    public EncoderHandle encoder;
    // 1 not initialized, 2 initializing, 3 pending release, 4 ready, 5 released.
    public int surfaceState = 1;
    public Surface surface;
    // Completes with the encoder once it may be released, or with null if there is none.
    public final ResolvableFuture readyToReleaseFuture = new ResolvableFuture();
    private final ResolvableFuture releasedFuture = new ResolvableFuture();
    private final BiFunction<VideoConfig, OutputConfig, EncoderHandle> factory;

    public EncoderSetup(BiFunction<VideoConfig, OutputConfig, EncoderHandle> factory) {
        this.factory = factory;
    }

    /** Creates the encoder; the future completes with it, or fails with the factory's error. */
    public ListenableFuture configure(VideoConfig videoConfig, OutputConfig outputConfig) {
        ResolvableFuture configured = new ResolvableFuture();
        surfaceState = 2;
        try {
            encoder = factory.apply(videoConfig, outputConfig);
        } catch (RuntimeException e) {
            release();
            configured.completeExceptionally(e);
            return configured;
        }
        surface = encoder.inputSurface;
        surfaceState = 4;
        configured.complete(encoder);
        return configured;
    }

    /** Lets the encoder go; the returned future completes once it has been released. */
    public ListenableFuture signalTermination() {
        if (surfaceState == 4) {
            surfaceState = 3;
            readyToReleaseFuture.complete(encoder);
        } else if (surfaceState != 3) {
            release();
        }
        return releasedFuture;
    }

    public void release() {
        surfaceState = 5;
        if (encoder != null) {
            encoder.release();
        }
        readyToReleaseFuture.complete(null);
        releasedFuture.complete(null);
    }
}
