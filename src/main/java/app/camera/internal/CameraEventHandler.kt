/*
 * Routes many unrelated platform and pipeline callbacks through one class, where the integer tag
 * fixed at construction picks the behaviour and the primary and secondary fields hold the two
 * objects that behaviour casts and works on. Its callbacks forward key events to a message channel
 * as maps, fan session state changes out to registered callbacks, route availability results to an
 * executor, open a camera inside a trace section, and look up motion events by timestamp. As a
 * flow source it composes upstream flows with concatenation, error handling, filtering, early
 * abort and mapping. As a future listener it hands processor outputs to surface nodes and drives
 * encoder setup, retry and release against the recorder's state under its lock. Each constructor
 * must pair a tag with objects of the types its branch casts, or a ClassCastException follows at
 * call time.
 */
package app.camera.internal

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Trace
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk

import app.actions.MapBlock
import app.actions.SinkBlock
import app.actions.TransformBlock
import app.availability.AvailabilityInfo
import app.availability.FailureTask
import app.callbacks.ErrorHandler
import app.callbacks.ResultFunction
import app.callbacks.UpstreamFlow
import app.core.KeyHandledCallback
import app.core.TaskRunnable
import app.dispatch.DispatchRunnable
import app.dispatchers.DefaultDispatcher
import app.dispatchers.IoDispatcher
import app.dispatchers.MainDispatcher
import app.dual.DualProcessorNode
import app.encoder.EncoderHandle
import app.encoder.EncoderInfo
import app.executors.HandlerExecutor
import app.filters.FilteringSink
import app.flow.FlowOps
import app.flow.FlowSink
import app.flow.FlowSource
import app.flow.ForwardingSink
import app.futures.FutureListener
import app.futures.FutureUtils
import app.inject.ManagerSupplier
import app.input.KeyResponder
import app.input.PointerEventId
import app.keys.KeyMapHolder
import app.listeners.CallbackList
import app.messaging.StreamSink
import app.pipeline.ProcessorHolder
import app.predicates.SuspendPredicate
import app.processing.OutputTarget
import app.processing.ProcessorNode
import app.processing.ProcessorOutput
import app.provider.CameraProvider
import app.provider.ScopeFactory
import app.quirks.QuirkRegistry
import app.recording.EncoderSetup
import app.recording.EncoderSetupHelper
import app.recording.RecorderState
import app.recording.RecordingSession
import app.recording.StatusEvent
import app.recording.VideoRecorder
import app.results.ResultCallback
import app.session.ConfigHolder
import app.session.SessionState
import app.session.SessionUtils
import app.sinks.AbortException
import app.sinks.CheckedSink
import app.store.StoreOwner
import app.store.StoreSpec
import app.targets.TargetNames
import app.tasks.TypefaceTask
import app.text.CharacterCombiner
import app.trace.TraceCallback
import app.trace.TraceNames
import app.trace.TraceTarget
import app.util.AppUtils

import java.util.PriorityQueue
import java.util.Queue
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Shared handler whose behaviour is selected by [tag]; [primary] and [secondary]
 * hold the objects that the selected behaviour works on.
 */
class CameraEventHandler(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tag: Int,
) : FutureListener, FlowSource, KeyResponder, StoreOwner {
    /**
     * The helpers below build the default primary and secondary pair for the kind-only
     * constructor, and the two values for each kind are chosen together so that the casts made
     * later for that kind line up.
     */
    companion object {
        @JvmField
        var sharedInstance: CameraEventHandler? = null

        /**
         * Kinds 2, 3, 11, 15 and 17 get dedicated objects; any other kind gets whatever the
         * default quirk registry holds for the image-capture quirk class.
         */
        private fun primaryFor(kind: Int): Any? = when (kind) {
            2 -> SessionState()
            // The config holder receives its own scope on the default dispatcher, separate from
            // the scope that secondaryFor creates for kind 2.
            3 -> ConfigHolder().also {
                it.scope = ScopeFactory.create(DefaultDispatcher.INSTANCE)
            }
            11 -> MainDispatcher.INSTANCE
            15 -> LongSparseArray<MotionEvent>()
            17 -> ReentrantLock()
            else -> QuirkRegistry.DEFAULT.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
        }

        /**
         * Mirrors primaryFor kind by kind. Any kind outside the listed ones receives the preview
         * green-tint quirk lookup.
         */
        private fun secondaryFor(kind: Int): Any? = when (kind) {
            2 -> ScopeFactory.create(DefaultDispatcher.INSTANCE)
            // Building a kind-3 handler also builds a nested kind-2 handler, with its own
            // SessionState and a second fresh scope.
            3 -> CameraEventHandler(2)
            11 -> IoDispatcher.INSTANCE
            // With natural Long ordering the smallest timestamp stays at the head, and
            // pollMotionEvent relies on that ascending order when it drops stale entries.
            15 -> PriorityQueue<Long>()
            17 -> LinkedHashMap<Any, Any>()
            else -> QuirkRegistry.DEFAULT.get(PreviewGreenTintQuirk::class.java)
        }
    }

    /**
     * Derives both fields from the kind, so a kind-only handler's data comes entirely from the
     * companion helpers.
     */
    constructor(kind: Int) : this(primaryFor(kind), secondaryFor(kind), kind)

    /**
     * The first argument becomes secondary and the second becomes primary, and marker only sets
     * this signature apart. For example, (videoRecorder, setup, 19, false) stores setup as primary
     * and the recorder as secondary, which is the layout the tag-19 branches expect.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, kind: Int, marker: Boolean) :
        this(primaryValue, secondaryValue, kind)

    /**
     * Tag 14 pairs the key map holder with a fresh CharacterCombiner, the two objects
     * dispatchKeyEvent casts.
     */
    constructor(holder: KeyMapHolder) : this(holder, CharacterCombiner(), 14)

    /**
     * Tag 18 pairs the store spec with a kind-17 handler, which carries a ReentrantLock and an
     * empty LinkedHashMap.
     */
    constructor(spec: StoreSpec) : this(spec, CameraEventHandler(17), 18)

    constructor(target: TraceTarget, callback: TraceCallback) : this(target, callback, 16)

    /**
     * Tag 7 selects the filtering branch of runSuspend, which reads the flow from primary and the
     * predicate from secondary.
     */
    constructor(flow: FlowSource, predicate: SuspendPredicate) : this(flow, predicate, 7)

    /**
     * Tag 12 matches openCamera, which reads the manager supplier from primary and the camera
     * provider from secondary.
     */
    constructor(supplier: ManagerSupplier, provider: CameraProvider) : this(supplier, provider, 12)

    /**
     * Only ACTION_DOWN and ACTION_UP are forwarded. Any other action is reported as unhandled at
     * once, without consulting the combiner or sending a message.
     */
    override fun dispatchKeyEvent(event: KeyEvent, callback: KeyHandledCallback) {
        val action = event.action
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.onHandled(false)
            return
        }
        // The combiner keeps state across calls, so each down and up event has to pass through it
        // in arrival order. A null result leaves the character entry out of the message.
        val character: Char? = (secondary as CharacterCombiner).combine(event.unicodeChar)
        // Only DOWN and UP can reach this point, so any action that is not DOWN is UP.
        val isUp = action != KeyEvent.ACTION_DOWN
        val holder = primary as KeyMapHolder
        val resultCallback = ResultCallback(callback, 19)
        val channel = holder.channel
        val message = HashMap<String, Any>()
        message["type"] = if (isUp) "keyup" else "keydown"
        message["keymap"] = "android"
        message["flags"] = event.flags
        // getUnicodeChar(0) ignores modifier keys while unicodeChar applies the current meta
        // state, so Shift+A sends plainCodePoint 97 and codePoint 65.
        message["plainCodePoint"] = event.getUnicodeChar(0)
        message["codePoint"] = event.unicodeChar
        message["keyCode"] = event.keyCode
        message["scanCode"] = event.scanCode
        message["metaState"] = event.metaState
        if (character != null) message["character"] = character.toString()
        message["source"] = event.source
        message["deviceId"] = event.deviceId
        message["repeatCount"] = event.repeatCount
        // The callback is not answered here. The channel's reply reaches it later through the
        // ResultFunction and ResultCallback wrappers.
        channel.send(message, ResultFunction(resultCallback, 6))
    }

    /**
     * The id argument is ignored. Every callback in the secondary list receives the same
     * SessionState from primary, in list order.
     */
    fun onSessionClosed(id: String) {
        for (callback in (secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
            callback.onClosed(primary as SessionState)
        }
    }

    /**
     * Uses the same fan-out as onSessionClosed, delivering configure failure instead.
     */
    fun onSessionConfigureFailed(id: String) {
        for (callback in (secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
            callback.onConfigureFailed(primary as SessionState)
        }
    }

    /**
     * Uses the same fan-out, delivering a successful configuration.
     */
    fun onSessionConfigured(id: String) {
        for (callback in (secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
            callback.onConfigured(primary as SessionState)
        }
    }

    /**
     * A result of 0 posts a TypefaceTask carrying the typeface, and any other value is passed to a
     * FailureTask as its code. Both kinds of task run on the secondary executor, not on the
     * calling thread.
     */
    fun onAvailabilityChanged(cameraId: AvailabilityInfo) {
        val executor = secondary as HandlerExecutor
        val callback = primary as TypefaceCallback
        val i: Int = cameraId.result
        if (i == 0) {
            executor.execute(TypefaceTask(callback, cameraId.typeface, 4))
        } else {
            FailureTask(callback, i).run { executor.execute(this) }
        }
    }

    /**
     * Trace.endSection sits in finally so the section is closed even when openCamera throws
     * CameraAccessException. From API 28 the executor overload is used, and older releases fall
     * back to the Handler overload.
     */
    @Throws(CameraAccessException::class)
    fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {
        val cameraProvider: CameraProvider = secondary as CameraProvider
        val manager: CameraManager = (primary as ManagerSupplier).get() as CameraManager
        // The section name is the label the trace helper derives for the camera id, followed by
        // "#openCamera".
        val sectionName = TraceNames.label(cameraId) + "#openCamera"
        try {
            Trace.beginSection(sectionName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                manager.openCamera(cameraId, cameraProvider.executor.value as Executor, callback)
            } else {
                manager.openCamera(cameraId, callback, cameraProvider.handler())
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Queued timestamps older than the requested one are removed from both the queue and the
     * array, so their events can never be returned later. With queue [10, 20, 30] and a request
     * for 20, entry 10 is dropped, 20 is polled and its event returned, and 30 stays. A request
     * for 15 against [10, 20] drops 10, keeps 20 and returns null.
     */
    fun pollMotionEvent(pressedTimeMs: PointerEventId): MotionEvent? {
        val sampleTimeMs = pressedTimeMs.id
        val motionEventArr: LongSparseArray<MotionEvent?> = primary as LongSparseArray<MotionEvent?>
        val eventTimeQueue: Queue<Long> = secondary as Queue<Long>
        while (!eventTimeQueue.isEmpty() && eventTimeQueue.peek()!! < sampleTimeMs) {
            motionEventArr.remove(eventTimeQueue.poll()!!)
        }
        // The matching timestamp is consumed only when it sits at the head after the older entries
        // have been dropped.
        if (!eventTimeQueue.isEmpty() && eventTimeQueue.peek() == sampleTimeMs) {
            eventTimeQueue.poll()
        }
        // Returns null when no event was stored under this time. Removing the entry afterwards
        // means the same event is handed out at most once.
        val event = motionEventArr[sampleTimeMs]
        motionEventArr.remove(sampleTimeMs)
        return event
    }

    /**
     * The tag picks the operator: 5 concatenates, 6 handles errors, 7 filters, 8 ends early on its
     * own abort, and any other tag maps.
     */
    override suspend fun runSuspend(q: FlowSink) {
        when (tag) {
            // The primary block emits through a CheckedSink tied to the caller's coroutine
            // context. The sink is released on failure before rethrowing and on success before the
            // secondary flow continues into q directly, so the block's items come first.
            5 -> {
                val checked = CheckedSink(q, coroutineContext)
                try {
                    (primary as SinkBlock).emitInto(checked)
                } catch (th: Throwable) {
                    checked.release()
                    throw th
                }
                checked.release()
                (secondary as FlowSource).runSuspend(q)
            }
            // catchFailure runs the primary upstream into q. A null result means it finished
            // without failure and nothing more is done; otherwise the error handler receives the
            // sink and the failure.
            6 -> {
                val failure = FlowOps.catchFailure(primary as CameraEventHandler, q)
                    ?: return
                (secondary as ErrorHandler).handle(q, failure)
            }
            // The BooleanRef starts false and is shared across every emission the FilteringSink
            // sees, so its state persists for the whole collection.
            7 -> {
                FilteringSink(Ref.BooleanRef(), q, secondary as SuspendPredicate).run {
                    (primary as FlowSource).runSuspend(this)
                }
            }
            // An AbortException is swallowed only when its owner is this exact sink, ending
            // collection quietly. Aborts raised by any other sink, including nested operators of
            // the same type, are rethrown.
            8 -> {
                val upstream = primary as CameraEventHandler
                val sink = ForwardingSink(secondary as TransformBlock, q, 0)
                try {
                    upstream.runSuspend(sink)
                } catch (e: AbortException) {
                    if (e.owner !== sink) {
                        throw e
                    }
                }
            }
            else -> {
                (primary as UpstreamFlow).collectInto(ForwardingSink(q, secondary as MapBlock))
            }
        }
    }

    /**
     * Tags 4 and 10 log a failed downstream surface, tag 19 only logs, and every other tag treats
     * the error as an encoder setup failure.
     */
    override fun onError(t: Throwable?) {
        when (tag) {
            // Only target value 2 combined with a CancellationException is logged at debug. Any
            // other target or error type becomes a warning that includes the described target and
            // the throwable.
            4 -> {
                val outputs = (primary as OutputTarget).targets
                if (outputs == 2 && t is CancellationException) {
                    AppUtils.logDebug(
                        "SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    AppUtils.logWarnThrowable(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(outputs),
                        t
                    )
                }
            }
            // Same rule as tag 4, logged under the dual node's tag.
            10 -> {
                val outputs = (primary as OutputTarget).targets
                if (outputs == 2 && t is CancellationException) {
                    AppUtils.logDebug(
                        "DualSurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    AppUtils.logWarnThrowable(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(outputs),
                        t
                    )
                }
            }
            // A failure of the ready-to-release future is only logged. Recorder state is not
            // changed here.
            19 -> {
                AppUtils.logDebug("Recorder", "Error in ReadyToReleaseFuture: $t")
            }
            else -> {
                // Setup failures are retried until retryCount reaches maxRetries. With maxRetries
                // 3, the first three failures each schedule a retry, and the fourth falls through
                // to error handling.
                AppUtils.logWarnThrowable("Recorder", "VideoEncoder Setup error: $t", t)
                val setupHelper = secondary as EncoderSetupHelper
                if (setupHelper.retryCount < setupHelper.maxRetries) {
                    ++setupHelper.retryCount
                    // The retry runs on the recorder's sequential executor after RETRY_DELAY_MS.
                    // Its future is kept on the helper so it can be cancelled later.
                    val retry = DispatchRunnable(this, 28)
                    val executor = setupHelper.recorder.sequentialExecutor
                    setupHelper.retryFuture = SessionUtils.scheduler().schedule(
                        TaskRunnable(executor, retry, 26), VideoRecorder.RETRY_DELAY_MS, TimeUnit.MILLISECONDS
                    )
                    return
                }
                val onSuccess = setupHelper.recorder
                var pendingRecording: RecordingSession? = null
                // Under the recorder lock, ordinals 1 and 2 detach the pending recording, 0 has
                // none to detach, and both paths clear the stream id and move to ERROR. Ordinals 3
                // through 7 are treated as impossible and throw, and any other ordinal leaves the
                // state unchanged.
                synchronized(onSuccess.lock) {
                    when (onSuccess.state.ordinal) {
                        1, 2 -> {
                            pendingRecording = onSuccess.pendingRecording
                            onSuccess.pendingRecording = null
                            onSuccess.setStreamId(-1)
                            onSuccess.setState(RecorderState.ERROR)
                            return@synchronized
                        }
                        0 -> {
                            onSuccess.setStreamId(-1)
                            onSuccess.setState(RecorderState.ERROR)
                            return@synchronized
                        }
                        3, 4, 5, 6, 7 ->
                            throw AssertionError(
                                "Encountered encoder setup error while in unexpected state " + onSuccess.state + ": " + t
                            )
                        else -> {
                            return@synchronized
                        }
                    }
                }
                // The detached pending recording is finalized with code 7 after the lock has been
                // released.
                if (pendingRecording != null) {
                    onSuccess.finalizePendingRecording(pendingRecording!!, 7)
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (tag) {
            // An output arriving after the node was released is closed immediately, so it is never
            // submitted. Otherwise the node gets a processing task together with a
            // DispatchRunnable built on the same output.
            4 -> {
                val outputImageRequest = result as ProcessorOutput
                val node = (secondary as StreamSink).owner as ProcessorNode
                if (node.released.get()) {
                    outputImageRequest.close()
                    return
                }
                node.submit(TaskRunnable(node, outputImageRequest, 18), DispatchRunnable(outputImageRequest, 16))
            }
            // Same flow as tag 4, for the dual processor node.
            10 -> {
                val outputImageRequest = result as ProcessorOutput
                val node = (secondary as ProcessorHolder).node as DualProcessorNode
                if (node.released.get()) {
                    outputImageRequest.close()
                    return
                }
                node.submit(TaskRunnable(node, outputImageRequest, 23), DispatchRunnable(outputImageRequest, 16))
            }
            // A null encoder means nothing can be released, so the method returns after logging.
            19 -> {
                val releasedEncoder = result as EncoderHandle?
                val videoRecorder = secondary as VideoRecorder
                AppUtils.logDebug("Recorder", "VideoEncoder can be released: $releasedEncoder")
                if (releasedEncoder == null) {
                    return
                }
                val releaseFuture = videoRecorder.releaseFuture
                // cancel(false) succeeds only if the release future had not yet finished. The
                // encoder is then released here directly, but only when it is the very instance
                // that became releasable.
                if (releaseFuture != null && releaseFuture.cancel(false)) {
                    val currentEncoder = videoRecorder.videoEncoder
                    if (currentEncoder != null && currentEncoder === releasedEncoder) {
                        VideoRecorder.releaseEncoder(currentEncoder)
                    }
                }
                // The finished setup is recorded as retired and the surface is cleared, then
                // release is attempted with the persistent-recording flag.
                videoRecorder.retiredSetup = primary as EncoderSetup?
                videoRecorder.updateSurface(null)
                videoRecorder.tryReleaseEncoder(videoRecorder.isPersistentRecordingInProgress())
            }
            else -> {
                val bufferData: EncoderHandle? = result as EncoderHandle?
                AppUtils.logDebug("Recorder", "VideoEncoder is created. $bufferData")
                if (bufferData == null) {
                    return
                }
                // Preconditions: this setup must still be the recorder's active one, and no
                // encoder may be assigned yet.
                SessionUtils.checkState(null, (secondary as EncoderSetupHelper).recorder.activeSetup === primary)
                SessionUtils.checkState(null, (secondary as EncoderSetupHelper).recorder.videoEncoder == null)
                val videoRecorder = (secondary as EncoderSetupHelper).recorder
                val setup = primary as EncoderSetup
                val encoder: EncoderHandle = setup.encoder
                videoRecorder.videoEncoder = encoder
                // The encoder's bitrate range is published as soon as the encoder is assigned.
                videoRecorder.encoderInfoSource.update((encoder.info as EncoderInfo).bitrateRange())
                val encoderConfig = videoRecorder.videoEncoder.mediaFormat
                if (encoderConfig.containsKey("bitrate")) {
                    val bitrate = encoderConfig.getInteger("bitrate")
                }
                // The setup's surface is used only when its surfaceState is 4; in every other
                // state the recorder gets null.
                val surface: Surface? = if (setup.surfaceState == 4) {
                    setup.surface
                } else {
                    null
                }
                videoRecorder.latestSurface = surface
                videoRecorder.updateSurface(surface)
                // Wrapping the future as non-cancellable means cancelling the wrapper cannot
                // cancel the setup's own future. The tag-19 listener takes the setup as primary
                // and runs on the sequential executor.
                FutureUtils.addCallback(
                    FutureUtils.nonCancellable(setup.readyToReleaseFuture),
                    CameraEventHandler(videoRecorder, setup, 19, false),
                    videoRecorder.sequentialExecutor
                )
                var encodingProfile: RecordingSession? = null
                val recorder = (secondary as EncoderSetupHelper).recorder
                var needsConfigure = false
                var needsReset = false
                var previousEncodingProfile: RecordingSession? = null
                // Decisions are made under the lock and acted on after it. Ordinal 0 moves to
                // IDLING. Ordinals 1 and 2 either set the pending recording aside while audio is
                // prepared (audioState 3) or make it active. Ordinals 4 and 5 require a persistent
                // recording and request a reset. Ordinal 8 only logs, and 3, 6 and 7 throw.
                synchronized(recorder.lock) {
                    when (recorder.state.ordinal) {
                        0 -> {
                            recorder.setState(RecorderState.IDLING)
                        }
                        1, 2 -> {
                            // needsConfigure is true only for ordinal 2 here and ordinal 5 below,
                            // and it later pauses the encoder or is passed to startRecording.
                            needsConfigure = recorder.state.ordinal == 2
                            if (recorder.activeRecording == null) {
                                if (recorder.audioState == 3) {
                                    previousEncodingProfile = recorder.pendingRecording
                                    recorder.pendingRecording = null
                                    recorder.prepareAudio()
                                    val pendingStates = VideoRecorder.PENDING_STATES
                                } else {
                                    encodingProfile = recorder.makePendingRecordingActive(recorder.state)
                                }
                            }
                        }
                        3, 7 -> throw AssertionError("Incorrectly invoke onConfigured() in state " + recorder.state)
                        4, 5 -> {
                            needsConfigure = recorder.state.ordinal == 5
                            SessionUtils.checkState(
                                "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                recorder.isPersistentRecordingInProgress()
                            )
                            needsReset = true
                        }
                        6 -> throw AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.")
                        8 -> AppUtils.logError(
                            "Recorder",
                            "onConfigured() was invoked when the Recorder had encountered error"
                        )
                        else -> {
                        }
                    }
                }
                // At most one branch runs. A reset restarts the encoder for the in-progress
                // recording and posts any deferred status. Otherwise a newly active recording
                // starts, or the set-aside pending recording is finalized with code 4.
                if (needsReset) {
                    recorder.setupRecording(recorder.inProgressRecording, true)
                    recorder.videoEncoder.start()
                    if (recorder.pendingStatusUpdate) {
                        val inProgress = recorder.inProgressRecording
                        val event = StatusEvent(inProgress.output, recorder.statistics())
                        inProgress.postEvent(event, true)
                        recorder.pendingStatusUpdate = false
                    }
                    // In the reset path the encoder is paused right after it starts when the state
                    // was ordinal 5.
                    if (needsConfigure) {
                        recorder.videoEncoder.pause()
                    }
                } else if (encodingProfile != null) {
                    recorder.startRecording(encodingProfile!!, needsConfigure)
                } else if (previousEncodingProfile != null) {
                    recorder.finalizePendingRecording(previousEncodingProfile!!, 4)
                }
            }
        }
    }
}
