/*
 * Packs several single-method callbacks into one class holding two objects and a selector. resolve
 * attaches a future completer to a source: it bridges a deferred, stores the completer for later,
 * or wires a recorder's audio source and encoder callbacks. It returns a label for the future. a
 * forwards the first object to a listener held in second. apply requests a JPEG snapshot from the
 * surface processor behind stream sharing and returns it as a future. deliver and c push values
 * into a live holder or reconfigure the GL renderer's input format.
 */
package app.callbacks;

import camera.core.CoreListenerValue;
import camera.core.TransformationInfoListener;
import camera.core.SurfaceRequest;

import com.google.common.util.concurrent.ListenableFuture;

import camera.core.ValueListener;
import camera.core.ListenerValue;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import camera.core.LiveValueHolder;

/**
 * Selector only chooses the branch in resolve and in a. The apply, deliver and c methods ignore it and
 * always cast first and second to fixed types.
 */
public final class MultiCallback implements future.CompleterResolver, ValueListener, TransformationInfoListener, camera.core.AsyncFunction {
    /**
     * Read only by resolve and a; see the class comment for which methods ignore it.
     */
    public final int selector;
    public final Object first;
    public final Object second;

    public MultiCallback(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    /**
     * The returned object becomes the completer's tag. Selector 1 is not handled here and falls
     * into default, which casts first to a recorder.
     */
    @Override
    public Object resolve(future.FutureCompleter completerRef) {
        String tag;
        switch (this.selector) {
            case 0:
                coroutines.Deferred deferred = (coroutines.Deferred)this.first;
                tag = (String)this.second;
                // SwitchCallback built this way uses its selector 1, so the completer mirrors the
                // deferred's outcome: its value, a cancellation, or its exception.
                SwitchCallback callback = new SwitchCallback(completerRef, deferred);
                ((coroutines.JobSupport)deferred).invokeOnCompletion(callback);
                Object objTag = tag;
                return objTag;
            case 2:
                SurfaceRequest request = (SurfaceRequest)this.first;
                AtomicReference completerHolder = (AtomicReference)this.second;
                // Publishes the completer through the shared reference so other code can complete
                // this future later; the label includes the request's hash to tell requests apart.
                completerHolder.set(completerRef);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            default:
                media.Recorder recorder = (media.Recorder)this.first;
                media.RecordingRecord dimens = (media.RecordingRecord)this.second;
                // The same consumer is given both to the audio source callback and to the encoder
                // callback, so errors reported from either path reach the one completer.
                media.AudioErrorConsumer audioEncodingRunnable = new media.AudioErrorConsumer(recorder, completerRef, 3);
                media.AudioSource cameraQueue = recorder.audioSource;
                camera.core.SequentialExecutor cameraExecutor = recorder.sequentialExecutor;
                media.RecorderAudioSourceCallback event = new media.RecorderAudioSourceCallback(recorder, audioEncodingRunnable, 20, false);
                // The audio source callback is installed on the source's own executor, while the
                // encoder callback below runs on the recorder's sequential executor.
                cameraQueue.executor.execute(new media.SetAudioSourceCallbackTask(cameraQueue, cameraExecutor, event, 0));
                recorder.audioEncoder.setEncoderCallback(new camera.core.ProcessorNodeOrEncoderCallback(recorder, completerRef, audioEncodingRunnable, dimens, false), cameraExecutor);
                return "audioEncodingFuture";
        }
    }

    @Override
    public void a(ListenerValue value) {
        switch (this.selector) {
            case 1:
                CoreListenerValue executor = (CoreListenerValue)this.first;
                ValueListener listener = (ValueListener)this.second;
                listener.a(executor);
                return;
            default:
                media.AudioListenerValue conflict = (media.AudioListenerValue)this.first;
                Object mergedQuirks = this.second;
                ((ValueListener)mergedQuirks).a(conflict);
                return;
        }
    }

    @Override
    public ListenableFuture apply(Object obj) {
        camera.core.VirtualCameraControl sessionConfig = (camera.core.VirtualCameraControl)this.first;
        Object ob = this.second;
        ArrayList forCreateOfferResponse = (ArrayList)ob;
        Void aVoid = (Void)obj;
        camera.core.StreamSharingControl base = (camera.core.StreamSharingControl)sessionConfig.streamSharingControl;
        camera.core.CaptureConfig captureConfig = (camera.core.CaptureConfig)forCreateOfferResponse.get(0);
        // Missing options fall back to defaults, so a config with neither option set requests
        // quality 100 at rotation 0.
        Integer num = (Integer)captureConfig.implementationOptions.d(camera.core.CaptureConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(num);
        int quality = num;
        captureConfig = (camera.core.CaptureConfig)forCreateOfferResponse.get(0);
        Integer rotationValue = (Integer)captureConfig.implementationOptions.d(camera.core.CaptureConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(rotationValue);
        int rotation = rotationValue;
        camera.core.ProcessorNodeOrEncoderCallback sink = ((camera.core.StreamSharing)base.streamSharing).sharingNode;
        // Without a sharing node, no snapshot is attempted and the caller gets a future already
        // failed with the pipeline-not-ready message.
        if (sink != null) {
            camera.core.DefaultSurfaceProcessor jpegSurface = (camera.core.DefaultSurfaceProcessor)sink.surfaceProcessor;
            future.FutureCompleter completer = new future.FutureCompleter();
            completer.delegate = new future.SettableFuture();
            future.CompleterFutureHandle handle = new future.CompleterFutureHandle(completer);
            completer.handle = handle;
            // the tag starts as the resolver's class and is replaced by a readable label once attached
            completer.tag = SnapshotResolver.class;
            try {
                camera.core.PendingSnapshot snapshotRequest = new camera.core.PendingSnapshot(quality, rotation, completer);
                camera.core.AddPendingSnapshotTask lambda = new camera.core.AddPendingSnapshotTask(jpegSurface, snapshotRequest, 17);
                // Submits the pending snapshot to the processor together with a DispatchRunnable
                // bound to the completer; any exception thrown while submitting fails the handle
                // instead of escaping apply.
                jpegSurface.b(lambda, new app.dispatch.DispatchRunnable(completer, 15));
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception exception) {
                handle.fail(exception);
            }
            // The handle is returned through FutureUtils.nonCancellable rather than directly.
            ListenableFuture future = app.futures.FutureUtils.nonCancellable(handle);
            return future;
        }
        ListenableFuture future = new camera.core.ImmediateFailedFuture(new Exception("Failed to take picture: pipeline is not ready."), 1);
        return future;
    }

    /**
     * Clears the owner's a flag before handing the value to the holder's b, so the flag is already
     * false when b runs.
     */
    public void deliver(camera.core.LiveValue consumer) {
        camera.core.PendingFlagOwner owner = (camera.core.PendingFlagOwner)this.first;
        LiveValueHolder mutableLiveData = (LiveValueHolder)this.second;
        owner.a = false;
        mutableLiveData.b(consumer);
    }

    @Override
    public void c(camera.core.TransformationInfo metadata) {
        camera.core.InputFormat hint;
        camera.core.InputFormat ioQuirk;
        camera.core.DefaultSurfaceProcessor jpegOutput = (camera.core.DefaultSurfaceProcessor)this.first;
        Object ob = this.second;
        SurfaceRequest request = (SurfaceRequest)ob;
        ioQuirk = camera.core.InputFormat.YUV;
        hint = camera.core.InputFormat.DEFAULT;
        if (request.c.a() && metadata.d) {
            hint = ioQuirk;
        }
        camera.core.OpenGlRenderer jpegProcessor = jpegOutput.glRenderer;
        // Both checks must pass before the renderer is touched: it must be initialized and this
        // must be its GL thread, or these calls throw.
        camera.core.GLUtils.checkInitializedOrThrow(jpegProcessor.initialized, true);
        camera.core.GLUtils.checkGlThreadOrThrow(jpegProcessor.glThread);
        camera.core.InputFormat current = jpegProcessor.l;
        // The renderer is updated, and l(m) re-run, only when the format actually changes, so
        // repeated equal info does no work.
        if (current != hint) {
            jpegProcessor.l = hint;
            jpegProcessor.l(jpegProcessor.m);
        }
    }
}
