package app.callbacks;

import b0.f2_2;
import b0.n2_2;
import b0.o2_2;

import com.google.common.util.concurrent.ListenableFuture;

import h0.n1_2;
import h0.o1_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import l4.b1_2;

/**
 * Selector only chooses the branch in resolve and in a. The apply, deliver and c methods ignore it and
 * always cast first and second to fixed types.
 */
public final class MultiCallback implements future.CompleterResolver, n1_2, n2_2, m0.a_2 {
    public final int selector;
    public final Object first;
    public final Object second;

    public MultiCallback(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object resolve(future.FutureCompleter completerRef) {
        String tag;
        switch (this.selector) {
            case 0:
                o5.f0_2 deferred = (o5.f0_2)this.first;
                tag = (String)this.second;
                // The completer is finished when the deferred completes, through SwitchCallback
                // selector 1. The string in second is returned as the tag.
                SwitchCallback callback = new SwitchCallback(completerRef, deferred);
                ((o5.n1_2)deferred).L(callback);
                Object objTag = tag;
                return objTag;
            case 2:
                o2_2 request = (o2_2)this.first;
                AtomicReference completerHolder = (AtomicReference)this.second;
                completerHolder.set(completerRef);
                // The completer is stored for later completion. The tag embeds the request's
                // hashCode, so a hash of 42 gives "SurfaceRequest-surface-recreation(42)".
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            // Every selector other than 0 and 2, including 1, takes this branch.
            default:
                y0.d0_2 recorder = (y0.d0_2)this.first;
                y0.g_2 dimens = (y0.g_2)this.second;
                n0.c_2 audioEncodingRunnable = new n0.c_2(recorder, completerRef, 3);
                b1.g_2 cameraQueue = recorder.F;
                l0.j_2 cameraExecutor = recorder.d;
                p0.b_2 event = new p0.b_2(recorder, audioEncodingRunnable, 20, false);
                cameraQueue.a_3.execute(new b1.c_2(cameraQueue, cameraExecutor, event, 0));
                recorder.I.i(new b0.z_2(recorder, completerRef, audioEncodingRunnable, dimens, false), cameraExecutor);
                return "audioEncodingFuture";
        }
    }

    @Override
    public void a(o1_2 o1_2) {
        switch (this.selector) {
            case 1:
                f2_2 executor = (f2_2)this.first;
                n1_2 listener = (n1_2)this.second;
                listener.a(executor);
                return;
            default:
                b1.e_2 conflict = (b1.e_2)this.first;
                Object mergedQuirks = this.second;
                ((n1_2)mergedQuirks).a(conflict);
                return;
        }
    }

    @Override
    public ListenableFuture apply(Object obj) {
        h0.b_2 sessionConfig = (h0.b_2)this.first;
        Object ob = this.second;
        ArrayList forCreateOfferResponse = (ArrayList)ob;
        Void aVoid = (Void)obj;
        q4.y_2 base = (q4.y_2)sessionConfig.d;
        h0.u0_2 captureConfig = (h0.u0_2)forCreateOfferResponse.get(0);
        // Only the first list element is read, and an empty list throws IndexOutOfBoundsException.
        // Quality defaults to 100 and rotation to 0, and requireNonNull guards a null from d.
        Integer num = (Integer)captureConfig.b.d(h0.u0_2.g, 100);
        Objects.requireNonNull(num);
        int quality = num;
        captureConfig = (h0.u0_2)forCreateOfferResponse.get(0);
        Integer rotationValue = (Integer)captureConfig.b.d(h0.u0_2.f, 0);
        Objects.requireNonNull(rotationValue);
        int rotation = rotationValue;
        b0.z_2 sink = ((v0.e_2)base.k).v;
        // Without a sink, the returned future has already failed with the "pipeline is not ready"
        // exception.
        if (sink != null) {
            r0.e_2 jpegSurface = (r0.e_2)sink.j;
            future.FutureCompleter completer = new future.FutureCompleter();
            completer.delegate = new future.SettableFuture();
            future.CompleterFutureHandle handle = new future.CompleterFutureHandle(completer);
            completer.handle = handle;
            // the tag starts as the resolver's class and is replaced by a readable label once attached
            completer.tag = SnapshotResolver.class;
            // Any exception while building or submitting the request fails the handle instead of
            // propagating. The label replaces the class tag only if b returned normally.
            try {
                r0.a_2 snapshotRequest = new r0.a_2(quality, rotation, completer);
                h0.o0_2 lambda = new h0.o0_2(jpegSurface, snapshotRequest, 17);
                jpegSurface.b(lambda, new app.dispatch.DispatchRunnable(completer, 15));
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception exception) {
                handle.fail(exception);
            }
            ListenableFuture future = app.futures.FutureUtils.nonCancellable(handle);
            return future;
        }
        ListenableFuture future = new m0.i_2(new Exception("Failed to take picture: pipeline is not ready."), 1);
        return future;
    }

    public void deliver(l4.g_2 consumer) {
        l4.i_2 owner = (l4.i_2)this.first;
        b1_2 mutableLiveData = (b1_2)this.second;
        // The a flag is cleared before the consumer is passed to b.
        owner.a = false;
        mutableLiveData.b(consumer);
    }

    @Override
    public void c(b0.n_2 metadata) {
        t0.f_2 hint;
        t0.f_2 ioQuirk;
        r0.e_2 jpegOutput = (r0.e_2)this.first;
        Object ob = this.second;
        o2_2 request = (o2_2)ob;
        ioQuirk = t0.f_2.YUV;
        hint = t0.f_2.DEFAULT;
        // YUV is chosen only when both c.a() and metadata.d are true, and DEFAULT otherwise.
        if (request.c.a() && metadata.d) {
            hint = ioQuirk;
        }
        r0.g_2 jpegProcessor = jpegOutput.a_3;
        t0.i_2.d(jpegProcessor.a_3, true);
        t0.i_2.c(jpegProcessor.c);
        t0.f_2 current = jpegProcessor.l;
        // Calling l(m) only on a change means repeated identical metadata does no rework.
        if (current != hint) {
            jpegProcessor.l = hint;
            jpegProcessor.l(jpegProcessor.m);
        }
    }
}
