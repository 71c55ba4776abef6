// Stand-in for CameraX Recorder's SetupVideoTask: the video encoder setup with its retries.
package app.recording;

import core.VideoConfig;
import output.OutputConfig;

import java.util.concurrent.ScheduledFuture;

/**
 * Holds only state; CameraX's task itself runs setup and schedules retries.
 */
public class EncoderSetupHelper {
    public int retryCount;
    public final int maxRetries;
    public final VideoRecorder recorder;
    public ScheduledFuture retryFuture;
    public boolean stopped;
    public VideoConfig videoConfig;
    public OutputConfig outputConfig;

    public EncoderSetupHelper(VideoRecorder recorder, VideoConfig videoConfig, OutputConfig outputConfig, int maxRetries) {
        this.recorder = recorder;
        this.videoConfig = videoConfig;
        this.outputConfig = outputConfig;
        this.maxRetries = maxRetries;
    }
}
