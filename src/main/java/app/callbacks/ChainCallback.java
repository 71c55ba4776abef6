/*
 * Implements one-argument callbacks whose behaviour is chosen by the selector, working on the
 * object stored in target. Most branches are completion handlers that receive a Throwable, or null
 * on success. They settle a future completer, clear or complete a job, close surfaces, or release
 * a mutex. Other branches build a camera graph, forward graph events into a channel, append to a
 * queue, render a widget placeholder, or test frame metadata against expected values. Only invoke
 * reads the two fields, so every branch depends on target having the type its branch casts to.
 */
package app.callbacks;

import android.content.Context;
import android.hardware.camera2.CaptureResult;

import com.welreren.remote_vibecoding_mobile.widget.RcodexWidgetProvider;

import camera.core.DeferrableSurface;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import coroutines.JobSupport;

import camerapipe.CameraPipeOwner;
import camerapipe.IntegrationSession;

import camerapipe.ChannelHolderOwner;
import camerapipe.GraphEventWrapper;
import camerapipe.JobOwner;

public final class ChainCallback implements Function1 {
    /**
     * Picks the branch in invoke: values 0 to 12 have their own case, and any other value runs the
     * frame-metadata predicate in default.
     */
    public final int selector;
    /**
     * Cast inside each branch to the type that branch needs; a mismatch between selector and
     * target fails with ClassCastException at invoke time.
     */
    public final Object target;

    /**
     * Stores i unchecked, so an out-of-range selector silently selects the default predicate and
     * needs a Map target.
     */
    public ChainCallback(Object p0, int i) {
        this.selector = i;
        this.target = p0;
    }

    /**
     * Binds a mutex to branch 12 so invoke releases it; only the lock is kept as target.
     */
    public ChainCallback(coroutines.Mutex lock, coroutines.CancellableContinuationWithOwner owner) {
        this.selector = 12;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            // Maps a completion cause onto the completer: null calls set(null), a
            // CancellationException calls cancel(), and any other throwable calls setException
            // with it.
            case 0: {
                future.FutureCompleter completer = (future.FutureCompleter) this.target;
                Throwable throwable = (Throwable) obj;
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        completer.cancel();
                    } else {
                        completer.setException(throwable);
                    }
                } else {
                    completer.set(null);
                }
                return Unit.INSTANCE;
            }
            // obj must be an Integer, which is passed with the context to renderPlaceholder, and
            // the rendered value is returned unchanged.
            case 1: {
                Context context = (Context) this.target;
                int intValue = (Integer) obj;
                int colorPrimary = RcodexWidgetProvider.COLOR_PRIMARY;
                return rendering.WidgetRenderer.renderPlaceholder(context, intValue);
            }
            case 2: {
                IntegrationSession session = (IntegrationSession) this.target;
                Throwable throwable = (Throwable) obj;
                // Clears the session's current job on any outcome, so success and failure both
                // leave no job recorded.
                session.currentJob = null;
                return Unit.INSTANCE;
            }
            // Creates a camera graph from the config passed in; the closed check and creation run
            // under the pipe's lock so a graph cannot be created after the pipe is marked closed.
            case 3: {
                CameraPipeOwner owner = (CameraPipeOwner) this.target;
                camerapipe.CameraGraphConfig config = (camerapipe.CameraGraphConfig) obj;
                config.getClass();
                camerapipe.CameraPipe graph = owner.cameraPipe;
                camerapipe.CameraGraph result;
                synchronized (graph.lock) {
                    if (graph.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    Object counterRef = camerapipe.CameraGraphId.idCounter;
                    coroutines.AtomicInt counter = camerapipe.CameraGraphId.idCounter;
                    counter.getClass();
                    // The shared counter is incremented atomically, so each graph gets a distinct
                    // name; a counter at 4 yields "CameraGraph-5".
                    String name = "CameraGraph-" + coroutines.AtomicInt.valueUpdater.incrementAndGet(counter);
                    result = graph.createCameraGraph(config, new camerapipe.CameraGraphId(name));
                }
                return result;
            }
            case 4: {
                List resources = (List) this.target;
                Throwable throwable = (Throwable) obj;
                // Calls b() on every surface in the list whatever throwable arrived, so the list
                // is processed on success and failure alike.
                for (DeferrableSurface resourceToClose : (List<DeferrableSurface>) resources) {
                    resourceToClose.b();
                }
                return Unit.INSTANCE;
            }
            case 5:
                // a collection printing itself is shown by a placeholder instead of recursing
                return obj == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(obj);
            case 6: {
                JobSupport job = (coroutines.CompletableDeferred) this.target;
                // The job completes with Unit whether or not a throwable arrived.
                Throwable throwable = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                job.complete(unit);
                return unit;
            }
            case 7: {
                JobOwner owner = (JobOwner) this.target;
                Throwable throwable = (Throwable) obj;
                // Completes the owner's job with Unit; the incoming throwable is not passed on.
                JobSupport job = owner.job;
                Unit unit = Unit.INSTANCE;
                job.complete(unit);
                return unit;
            }
            case 8: {
                ChannelHolderOwner owner = (ChannelHolderOwner) this.target;
                camerapipe.GraphEvent event = (camerapipe.GraphEvent) obj;
                event.getClass();
                camerapipe.ChannelHolder holder = owner.channelHolder;
                // Wraps each event and hands it to the channel with trySend, which does not
                // suspend the calling thread.
                GraphEventWrapper wrapped = new GraphEventWrapper(event);
                ((coroutines.SendChannel) holder.channel).trySend(wrapped);
                return Unit.INSTANCE;
            }
            case 9:
                ((ArrayDeque) ((webviewapi.ProxyApiRegistrar) this.target).queue).addLast(obj);
                return Unit.INSTANCE;
            case 10:
                ((ArrayDeque) ((camerapipe.ChannelHolder) this.target).queue).addLast(obj);
                return Unit.INSTANCE;
            case 11: {
                camera.core.ValueOwner owner = (camera.core.ValueOwner) this.target;
                Void ignored = (Void) obj;
                // Ignores its Void argument and returns the owner's m field.
                return owner.m;
            }
            case 12: {
                coroutines.Mutex lock = (coroutines.Mutex) this.target;
                Throwable throwable = (Throwable) obj;
                // Releases the mutex with a null owner once the guarded work completes, on success
                // or failure.
                lock.unlock(null);
                return Unit.INSTANCE;
            }
            default: {
                // true when every expected key's allowed values contain the result's value
                Map expected = (Map) this.target;
                camerapipe.FrameMetadata result = (camerapipe.FrameMetadata) obj;
                result.getClass();
                // An empty map yields true. The first key whose allowed list doesn't contain the
                // result's j value returns false without checking the rest.
                Iterator iterator = expected.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    List value = (List) entry.getValue();
                    result.getClass();
                    key.getClass();
                    // CaptureResult.get yields null for a key the result lacks, so such a key
                    // passes only when its list holds null; expecting AF_STATE in [2, 4] passes
                    // for 4 and fails for 3.
                    if (!CollectionsKt.contains(value, result.captureResult.get(key))) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
}
