// Stand-in for CameraX's Recorder: the state machine around one video encoder and its recordings.
package app.recording;

import android.view.Surface;

import app.encoder.EncoderHandle;
import app.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import core.VideoConfig;
import output.OutputConfig;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.function.BiFunction;

public class VideoRecorder {
    public static final long RETRY_DELAY_MS = 1000;
    public static final Set<RecorderState> PENDING_STATES = Set.of(RecorderState.PENDING_RECORDING, RecorderState.PENDING_PAUSED);

    public final Object lock = new Object();
    public RecorderState state = RecorderState.CONFIGURING;
    private RecorderState nonPendingState = RecorderState.CONFIGURING;
    public int streamId;
    public RecordingSession pendingRecording;
    public RecordingSession activeRecording;
    public RecordingSession inProgressRecording;
    public final Executor sequentialExecutor;
    public final BiFunction<VideoConfig, OutputConfig, EncoderHandle> encoderFactory;
    // Forces the encoder's source to stop if it is not released in time; null when not scheduled.
    public ScheduledFuture releaseFuture;
    public EncoderHandle videoEncoder;
    public EncoderSetup retiredSetup;
    public EncoderSetup activeSetup;
    public final LatestValue encoderInfoSource = new LatestValue();
    public Surface latestSurface;
    // Source state: 1 streaming, 2 active but not streaming, 3 inactive.
    public int audioState = 1;
    public boolean pendingStatusUpdate;
    public long recordedDurationNanos;
    public long recordedBytes;

    public VideoRecorder(Executor sequentialExecutor, BiFunction<VideoConfig, OutputConfig, EncoderHandle> encoderFactory) {
        this.sequentialExecutor = sequentialExecutor;
        this.encoderFactory = encoderFactory;
    }

    /** Tells the encoder that its input source stopped. */
    public static void releaseEncoder(EncoderHandle encoder) {
        encoder.signalSourceStopped();
    }

    // Called with the lock held, like prepareAudio and makePendingRecordingActive.
    public void setState(RecorderState next) {
        if (!PENDING_STATES.contains(state)) {
            nonPendingState = state;
        }
        state = next;
    }

    public void setStreamId(int id) {
        streamId = id;
    }

    /** The surface the camera now feeds; its stream id follows it (0 when there is none). */
    public void updateSurface(Surface surface) {
        setStreamId(surface != null ? surface.hashCode() : 0);
    }

    public boolean isPersistentRecordingInProgress() {
        RecordingSession recording = inProgressRecording;
        return recording != null && recording.persistent;
    }

    /** Leaves the pending state for the state the recorder had before it. */
    public void prepareAudio() {
        if (!PENDING_STATES.contains(state)) {
            throw new AssertionError("Cannot restore non-pending state when in state " + state);
        }
        setState(nonPendingState);
    }

    // The caller has checked that no recording is active.
    public RecordingSession makePendingRecordingActive(RecorderState current) {
        if (pendingRecording == null) {
            throw new AssertionError("Pending recording should exist when in a PENDING state.");
        }
        activeRecording = pendingRecording;
        pendingRecording = null;
        setState(current == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING);
        return activeRecording;
    }

    /** Feeds the current video encoder to the recording (there is no audio encoder here). */
    public void setupRecording(RecordingSession recording, boolean videoOnly) {
        recording.encoder = videoEncoder;
    }

    public Object statistics() {
        return Map.of("durationNanos", recordedDurationNanos, "bytes", recordedBytes);
    }

    public void startRecording(RecordingSession recording, boolean paused) {
        if (inProgressRecording != null) {
            throw new AssertionError("Attempted to start a new recording while another was in progress.");
        }
        inProgressRecording = recording;
        setupRecording(recording, false);
        videoEncoder.start();
        if (paused) {
            videoEncoder.pause();
        }
    }

    public void finalizePendingRecording(RecordingSession recording, int error) {
        recording.error = error;
    }

    /**
     * Resets after the encoder became releasable: a non-persistent in-progress recording ends with
     * error 4 (source inactive), and the encoder and the retired setup are released.
     */
    public void tryReleaseEncoder(boolean videoOnly) {
        synchronized (lock) {
            if (!videoOnly) {
                if (inProgressRecording != null) {
                    inProgressRecording.error = 4;
                }
                if (activeRecording == inProgressRecording) {
                    activeRecording = null;
                }
                inProgressRecording = null;
                // IDLING up to RESETTING go back to CONFIGURING.
                if (state != RecorderState.ERROR && state.compareTo(RecorderState.IDLING) >= 0) {
                    setState(RecorderState.CONFIGURING);
                }
            }
        }
        if (videoEncoder != null) {
            videoEncoder.release();
            videoEncoder = null;
        }
        if (retiredSetup != null) {
            retiredSetup.release();
            retiredSetup = null;
        }
    }

    /** Completes once the previous encoder may be replaced by a new one. */
    public ListenableFuture readyFuture() {
        EncoderSetup setup = activeSetup;
        if (setup == null) {
            ResolvableFuture done = new ResolvableFuture();
            done.complete(null);
            return done;
        }
        return setup.signalTermination();
    }

    // Stand-in for CameraX's MutableStateObservable: keeps the latest value.
    public static final class LatestValue {
        public volatile Object value;

        public void update(Object value) {
            this.value = value;
        }
    }
}
