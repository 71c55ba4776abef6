// Stand-in for CameraX SetupVideoTask's setupVideo step: a new encoder session whose result the handler takes.
package media;

import app.camera.internal.CameraEventHandler;
import app.futures.FutureUtils;
import app.recording.EncoderSetup;
import app.recording.EncoderSetupHelper;
import app.recording.VideoRecorder;

import com.google.common.util.concurrent.ListenableFuture;

import core.VideoConfig;
import output.OutputConfig;

public final class RetryTask implements Runnable {
    private final EncoderSetupHelper helper;
    private final VideoConfig videoConfig;
    private final OutputConfig outputConfig;

    public RetryTask(EncoderSetupHelper helper, VideoConfig videoConfig, OutputConfig outputConfig, int kind) {
        this.helper = helper;
        this.videoConfig = videoConfig;
        this.outputConfig = outputConfig;
    }

    @Override
    public void run() {
        if (helper.stopped) {
            return;
        }
        VideoRecorder recorder = helper.recorder;
        EncoderSetup setup = new EncoderSetup(recorder.encoderFactory);
        // The handler checks that its setup is still the active one.
        recorder.activeSetup = setup;
        ListenableFuture configureFuture = setup.configure(videoConfig, outputConfig);
        // Tag 0 is the handler's encoder-setup default branch.
        FutureUtils.addCallback(configureFuture, new CameraEventHandler(setup, helper, 0), recorder.sequentialExecutor);
    }
}
