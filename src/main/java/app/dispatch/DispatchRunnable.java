/*
 * Runs one of thirty small jobs on an untyped target, chosen by an integer kind fixed at
 * construction. The target is cast in run to the type its kind expects. Most kinds stop, close or
 * release something: lifecycle events, surfaces, audio recording, executors, threads, resource
 * maps and registry entries. A few loop. Kind 11 keeps a background connection going until its
 * running flag clears. Kind 14 drains a reference queue and then reposts the instance manager's
 * cleanup task. Kind 27 runs one queued task and resubmits itself while more remain.
 */
package app.dispatch;

import android.content.Context;
import android.os.HandlerThread;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.camera.internal.CameraEventHandler;
import app.camera.internal.CameraInstanceHolder;
import app.util.AppUtils;

import core.AudioSourceState;
import core.CaptureRequestHolder;
import core.PendingSurface;
import core.ReadyState;
import channels.StreamSink;
import core.SurfaceHolder;
import core.ThreadGuard;
import core.VideoCapture;
import core.VideoConfig;

import media.AudioRecorder;
import app.pipeline.ProcessorHolder;
import media.RecordingHolder;
import media.RetryTask;

import com.welreren.remote_vibecoding_mobile.background.BackgroundGuardService;

import task.TaskHandle;

import channel.ChannelWrapper;

import future.FutureCompleter;

import capture.CaptureHolder;
import processing.ProcessingRequest;
import processing.RequestState;

import codec.ApiCodec;

import output.OutputConfig;

import maps.ResourceMap;

import host.PlatformViewsController;

import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import webview.InstanceManager;
import webview.ReleaseCallback;
import webview.RemoveRequest;

import gateway.GatewayConfig;

import network.NetworkMonitor;

import cleanup.CloseUtils;

import org.apache.tika.parser.external.ExternalParser;

import pigeon.ApiClient;
import pigeon.ReferenceKey;

import app.processing.ProcessorOutput;
import pipeline.Disposable;
import pipeline.PipelineStage;

import scheduling.CancelableTask;

import camera.CameraSurface;
import camera.ControllerBinding;
import camera.SurfaceRequest;

import registry.Entry;
import registry.Key;
import registry.Registry;

import queue.TaskQueue;

import recorder.PreviewStream;
import app.recording.VideoRecorder;
import app.recording.EncoderSetupHelper;

/**
 * Runnable that performs one of several small tasks on its target, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 28 each have their own case, and any other value
     * falls to the default.
     */
    public final int kind;
    /**
     * Never checked against kind when stored, so a mismatched pairing fails with
     * ClassCastException only when run is called.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The boolean is ignored. This always builds a kind 5 task, whose run only reads the handler's
     * class.
     */
    public DispatchRunnable(CameraEventHandler cameraEventHandler, boolean z) {
        this.kind = 5;
        this.target = cameraEventHandler;
    }

    @Override
    public final void run() {
        // Each case returns on its own. The catch below rethrows whatever escapes, checked or not,
        // without wrapping it.
        try {
            switch (this.kind) {
                // Kind 0 asks the JNI bridge, reached through the FontPreloader's loader, to
                // prefetch the default font manager.
                case 0:
                    ((FontPreloader) this.target).loader.flutterJni.prefetchDefaultFontManager();
                    return;
                case 1:
                    // Kind 1 sends deferred pause and stop events for the process lifecycle. With
                    // resumedCounter 0 and startedCounter 0, it sends ON_PAUSE then ON_STOP and
                    // sets stopSent. With startedCounter 1, only ON_PAUSE goes out.
                    ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                    LifecycleRegistry lifecycleRegistry = lifecycleOwner.registry;
                    // pauseSent is set right before ON_PAUSE, so when resumedCounter is 0 both events
                    // can go out in one run, pause always first.
                    if (lifecycleOwner.resumedCounter == 0) {
                        lifecycleOwner.pauseSent = true;
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    // ON_STOP is sent only once a pause has been sent, so the registry never moves
                    // to stopped without first pausing.
                    if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        lifecycleOwner.stopSent = true;
                        return;
                    }
                    return;
                case 2:
                    SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
                    // Kind 2 clears the current surface and releases any pending one, with both
                    // fields changed under the holder's lock. Pending is nulled before release, so
                    // this run hands it to release only once.
                    synchronized (surfaceHolder.lock) {
                        surfaceHolder.current = null;
                        PendingSurface pendingSurface = surfaceHolder.pending;
                        if (pendingSurface != null) {
                            surfaceHolder.pending = null;
                            surfaceHolder.release(pendingSurface);
                        }
                    }
                    return;
                // Kind 3 stops the video capture.
                case 3:
                    ((VideoCapture) this.target).stop();
                    return;
                case 4:
                    // Kind 4 stops an audio recorder. In state 1 it calls transition(1) and then
                    // release. In state 2 it only logs a warning, and in any other state it does
                    // nothing.
                    AudioRecorder audioRecorder = (AudioRecorder) this.target;
                    int stateOf = AudioSourceState.stateOf(audioRecorder.state);
                    if (stateOf != 1) {
                        if (stateOf == 2) {
                            AppUtils.logWarn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                            return;
                        }
                        return;
                    } else {
                        audioRecorder.transition(1);
                        audioRecorder.release();
                        return;
                    }
                // Kind 5 does no work beyond reading the target's class, which throws
                // NullPointerException if the target is null.
                case 5:
                    this.target.getClass();
                    return;
                case 6:
                    // Kind 6 marks the stop request whatever the recorder's state. Only in state 2
                    // does it finish stopping right away.
                    AudioRecorder recorder = ((RecordingHolder) this.target).recorder;
                    recorder.stopRequested = true;
                    if (recorder.state == 2) {
                        recorder.finishStop();
                        return;
                    }
                    return;
                // Kind 7 cancels the task handle.
                case 7:
                    ((TaskHandle) this.target).cancel();
                    return;
                case 8:
                    // Kind 8 marks a capture request as started, reached through two levels of
                    // holders. With no request it does nothing.
                    ProcessingRequest processingRequest = (ProcessingRequest) ((CaptureHolder) ((CaptureRequestHolder) this.target).captureHolder).request;
                    if (processingRequest != null) {
                        AppUtils.logDebug("ProcessingRequest", "onCaptureStarted: request ID = " + processingRequest.requestId);
                        RequestState requestState = processingRequest.state;
                        // The main-thread assertion comes before the state is touched, so this
                        // kind has to be posted to the main thread.
                        ThreadGuard.assertMainThread();
                        // A request that is already done or already started is left unchanged, so
                        // a repeated start event is a no-op.
                        if (requestState.done || requestState.started) {
                            return;
                        }
                        requestState.started = true;
                        return;
                    }
                    return;
                // Kind 9 finishes the platform views frame, passing false.
                case 9:
                    ((PlatformViewsController) this.target).finishFrame(false);
                    return;
                // Kind 10 clears the instance manager.
                case 10:
                    ((InstanceManager) this.target).clear();
                    return;
                case 11:
                    // Kind 11 blocks the calling thread in a loop. Each pass calls connectOnce,
                    // which returns how long to sleep before the next pass.
                    BackgroundGuardService backgroundGuardService = (BackgroundGuardService) this.target;
                    boolean serviceActive = BackgroundGuardService.isRunning;
                    Context applicationContext = backgroundGuardService.getApplicationContext();
                    NetworkMonitor networkMonitor = new NetworkMonitor(Objects.requireNonNull(applicationContext));
                    // Checked once per pass, so clearing running ends the loop only after the
                    // current connect and sleep have returned.
                    while (backgroundGuardService.running.get()) {
                        long sleepMillis;
                        try {
                            sleepMillis = backgroundGuardService.connectOnce(networkMonitor);
                        } catch (InterruptedException e) {
                            // An interrupt during connectOnce ends the loop at once.
                            return;
                        } catch (Exception e) {
                            // Any other failure adds one to retryState.count and waits a minute.
                            // Once the count reaches 3, a status notification is posted on each
                            // further counted failure. For example, a count of 2 becomes 3 and
                            // notifies.
                            int failures = backgroundGuardService.retryState.count + 1;
                            backgroundGuardService.retryState.count = failures;
                            if (failures >= 3) {
                                GatewayConfig gatewayConfig = backgroundGuardService.gatewayConfig;
                                // The default detail text is kept for a null config, a null
                                // message or a blank message. Otherwise the gateway message
                                // replaces it.
                                String detail = "正在重试 Gateway";
                                if (gatewayConfig != null) {
                                    String message = gatewayConfig.message;
                                    if (message == null || StringsKt.isBlank(message)) {
                                        message = null;
                                    }
                                    if (message != null) {
                                        detail = message;
                                    }
                                }
                                backgroundGuardService.notifyStatus("rCodex 连接不稳定", detail, "暂时无法同步，后台会自动重试");
                            }
                            // After a failure the loop waits a fixed 60000 ms, one minute, before
                            // the next attempt.
                            sleepMillis = 60000L;
                        }
                        try {
                            Thread.sleep(sleepMillis);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    return;
                case 12:
                    // Kind 12 passes the input stream to ExternalParser.a.
                    ExternalParser.a((InputStream) this.target);
                    return;
                // Kind 13 closes the channel held inside the target wrapper, not the target
                // wrapper itself.
                case 13:
                    ((ChannelWrapper) ((ChannelWrapper) this.target).delegate).close();
                    return;
                case 14:
                    // Kind 14 purges instances whose references were enqueued. For each id, it
                    // asks the other side of the message channel to remove its strong reference.
                    InstanceManager instanceManager = (InstanceManager) this.target;
                    // A closed manager neither drains nor reposts, which ends the periodic
                    // cleanup.
                    if (instanceManager.closed) {
                        return;
                    }
                    while (true) {
                        ReferenceKey referenceKey = (ReferenceKey) instanceManager.referenceQueue.poll();
                        if (referenceKey == null) {
                            // Once the queue is empty, the manager's cleanup task is posted again
                            // after delayMillis, so the drain repeats. The cast requires that task
                            // to be a DispatchRunnable.
                            instanceManager.handler.postDelayed((DispatchRunnable) instanceManager.cleanupTask, instanceManager.delayMillis);
                            return;
                        }
                        HashMap identifiers = instanceManager.identifiers;
                        Intrinsics.checkNotNull(identifiers);
                        // A key with no identifier is dropped with no further work. Otherwise its
                        // id is removed from both instance maps before the message is sent.
                        Long id = (Long) identifiers.remove(referenceKey);
                        if (id != null) {
                            long longValue = id.longValue();
                            instanceManager.instances.remove(Long.valueOf(longValue));
                            instanceManager.instanceRefs.remove(Long.valueOf(longValue));
                            CameraInstanceHolder cameraInstanceHolder = (CameraInstanceHolder) instanceManager.holder;
                            ApiClient apiClient = (ApiClient) cameraInstanceHolder.apiClient;
                            // The id is sent as a one-element list, and the reply is handled by a
                            // ReleaseCallback built from this request.
                            RemoveRequest removeRequest = new RemoveRequest(longValue, 1);
                            new StreamSink(apiClient.messenger,
                                    "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                    (ApiCodec) ApiClient.codec.getValue(), null)
                                    .send(CollectionsKt.listOf(id), new ReleaseCallback(removeRequest, 14));
                        }
                    }
                // Kind 15 fails the snapshot future with an exception rather than completing it
                // with a value.
                case 15:
                    ((FutureCompleter) this.target).setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                    return;
                // Kind 16 closes the processor output.
                case 16:
                    ((ProcessorOutput) this.target).close();
                    return;
                case 17:
                    // Kind 17 sets stopped before flush, so the flush runs with the stage already
                    // marked stopped.
                    PipelineStage pipelineStage = (PipelineStage) this.target;
                    pipelineStage.stopped = true;
                    pipelineStage.flush();
                    return;
                case 18:
                    // Kind 18 disposes every resource held in the sink's map. A null map does
                    // nothing.
                    AbstractMap sinkResources = (ResourceMap) ((app.messaging.StreamSink) this.target).resources;
                    if (sinkResources != null) {
                        Iterator sinkIterator = sinkResources.values().iterator();
                        while (sinkIterator.hasNext()) {
                            ((Disposable) sinkIterator.next()).dispose();
                        }
                        return;
                    }
                    return;
                case 19:
                    // Kind 19 follows the same order as kind 17: cancelled is set before flush.
                    CancelableTask cancelableTask = (CancelableTask) this.target;
                    cancelableTask.cancelled = true;
                    cancelableTask.flush();
                    return;
                case 20:
                    // Kind 20 disposes the processor holder's resources the same way kind 18 does
                    // for a sink.
                    AbstractMap processorResources = (ResourceMap) ((ProcessorHolder) this.target).resources;
                    if (processorResources != null) {
                        Iterator processorIterator = processorResources.values().iterator();
                        while (processorIterator.hasNext()) {
                            ((Disposable) processorIterator.next()).dispose();
                        }
                        return;
                    }
                    return;
                case 21:
                    // Kinds 21 and 22 each close one resource quietly through CloseUtils.
                    CloseUtils.closeQuietly(((CameraSurface) this.target).surface);
                    return;
                case 22:
                    CloseUtils.closeQuietly(((SurfaceRequest) this.target).resource);
                    return;
                case 23:
                    // Kind 23 shuts down every executor in the list before waiting on any, so all
                    // are interrupted together. The total wait is bounded by one second per
                    // executor, for example at most three seconds for three.
                    ArrayList executors = (ArrayList) this.target;
                    int size = executors.size();
                    int index = 0;
                    while (index < size) {
                        Object item = executors.get(index);
                        index++;
                        ((ExecutorService) item).shutdownNow();
                    }
                    int size2 = executors.size();
                    for (int i = 0; i < size2; i++) {
                        ((ExecutorService) executors.get(i)).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                case 24:
                    HandlerThread handlerThread = (HandlerThread) this.target;
                    // Kind 24 quits the handler thread's looper, then waits up to 1000 ms for the
                    // thread to end. join returns after that timeout even if the thread is still
                    // alive.
                    handlerThread.quit();
                    handlerThread.join(1000L);
                    return;
                case 25:
                    ExecutorService executorService = (ExecutorService) this.target;
                    // Kind 25 is the single-executor form of kind 23: interrupt first, then wait
                    // up to one second.
                    executorService.shutdownNow();
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                case 26:
                    ControllerBinding controllerBinding = (ControllerBinding) this.target;
                    // Kind 26 unbinds and unregisters only when a ready state is present.
                    // Otherwise it does nothing.
                    if (((ReadyState) controllerBinding.readyState) != null) {
                        controllerBinding.unbind();
                        Registry registry = (Registry) controllerBinding.registry;
                        HashSet selectedKeys = (HashSet) controllerBinding.selectedKeys;
                        synchronized (registry.lock) {
                            // Unregister the selected keys, or every registered key when none are selected. The
                            // registered keys are copied first, since unregistering removes them from the map.
                            Iterator keyIterator = (selectedKeys == null ? new ArrayList(registry.entries.keySet()) : selectedKeys).iterator();
                            while (keyIterator.hasNext()) {
                                Key key = (Key) keyIterator.next();
                                // A key missing from the registry is skipped, so a selected key
                                // that was never registered, or was removed earlier, causes no
                                // error.
                                if (registry.entries.containsKey(key)) {
                                    registry.unregister((Entry) registry.entries.get(key));
                                }
                            }
                        }
                        return;
                    }
                    return;
                case 27:
                    // Kind 27 runs at most one task per run. The draining flag admits one drainer
                    // at a time, and a run that loses the compareAndSet returns without polling.
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    Executor executor = taskQueue.executor;
                    ConcurrentLinkedQueue tasks = taskQueue.tasks;
                    AtomicBoolean draining = taskQueue.draining;
                    if (draining.compareAndSet(false, true)) {
                        try {
                            Runnable runnable = (Runnable) tasks.poll();
                            if (runnable != null) {
                                // A task that throws still reaches the finally block, so draining
                                // is cleared and the rest of the queue is rescheduled before the
                                // exception leaves run.
                                runnable.run();
                            }
                            return;
                        } finally {
                            draining.set(false);
                            // A task offered while draining was true is picked up by this check,
                            // because a new runnable is submitted whenever the queue is still
                            // non-empty.
                            if (!tasks.isEmpty()) {
                                executor.execute(new DispatchRunnable(taskQueue, 27));
                            }
                        }
                    }
                    return;
                case 28:
                    // Kind 28 retries video setup unless the helper has been stopped.
                    EncoderSetupHelper recorderState = (EncoderSetupHelper) ((CameraEventHandler) this.target).secondary;
                    if (recorderState.stopped) {
                        return;
                    }
                    AppUtils.logDebug("Recorder", "Retry setupVideo #" + recorderState.retryCount);
                    VideoConfig videoConfig = recorderState.videoConfig;
                    OutputConfig outputConfig = recorderState.outputConfig;
                    VideoRecorder recorderEngine = recorderState.recorder;
                    // The retry waits for the recorder's ready future and runs on its sequential
                    // executor, using the video and output config read here.
                    recorderEngine.readyFuture().addListener(new RetryTask(recorderState, videoConfig, outputConfig, 18), recorderEngine.sequentialExecutor);
                    return;
                // Any kind outside 0 through 28 stops the preview stream.
                default:
                    ((PreviewStream) this.target).stop();
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as InterruptedException from join or awaitTermination,
            // leave run as they are rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable itself is thrown. The declared return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
