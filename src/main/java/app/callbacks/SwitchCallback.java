/*
 * Implements one-argument callbacks, mostly completion handlers that receive a Throwable or null,
 * with behaviour chosen by a selector over two stored objects. Several branches relay an outcome:
 * from a deferred to a CompletableDeferred or to a future completer, or to a list of waiting
 * deferreds. Others remove an observer, a job or a queued handler callback once work ends. Others
 * merge use-case configs, render a widget snapshot, or answer a WebView JavaScript prompt. The
 * waiter and job branches change shared collections only while holding the owning object's lock.
 */
package app.callbacks;

import android.content.Context;
import android.webkit.JsPromptResult;

import camera.core.UseCase;

import com.welreren.remote_vibecoding_mobile.widget.RcodexWidgetProvider;

import camera.core.UseCaseConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.JobSupport;

import camerapipe.CameraPipeOwner;
import camerapipe.WaiterHolder;

public final class SwitchCallback implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * Fixes selector 1. The deferred is stored in first and the completer in second, the reverse
     * of the parameter order.
     */
    public SwitchCallback(future.FutureCompleter completer, coroutines.Deferred source) {
        this.selector = 1;
        this.second = completer;
        this.first = source;
    }

    /**
     * Order matters: each branch casts first and second to fixed types, so callers must pass them
     * as that branch expects.
     */
    public SwitchCallback(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 3 assigns this; other branches return without it.
        UseCaseConfig obj2 = null;
        Throwable th;
        CancellationException cancellationException;
        switch (this.selector) {
            case 0:
                coroutines.Deferred deferred = (coroutines.Deferred)this.first;
                coroutines.CompletableDeferred target = (coroutines.CompletableDeferred)this.second;
                th = (Throwable)obj;
                deferred.getClass();
                target.getClass();
                // A null throwable completes the target with the deferred's value. A cancellation
                // cancels it, and any other failure completes it exceptionally.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        cancellationException = (CancellationException)th;
                        target.cancel(cancellationException);
                    } else {
                        target.completeExceptionally(th);
                    }
                } else {
                    // getCompleted is reached only when no throwable arrived, meaning the deferred
                    // finished normally and its value is available.
                    target.complete(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            case 1:
                th = (Throwable) obj;
                future.FutureCompleter completer = (future.FutureCompleter)this.second;
                coroutines.Deferred source = (coroutines.Deferred)this.first;
                // This uses the same three-way split as case 0. Cancellation calls cancel, another
                // throwable calls setException, and null calls set with source.getCompleted().
                if (th != null) {
                    if (th instanceof CancellationException) {
                        completer.cancel();
                    } else {
                        completer.setException(th);
                    }
                } else {
                    completer.set(source.getCompleted());
                }
                obj = Unit.INSTANCE;
                return obj;
            case 2:
                th = (Throwable)obj;
                app.listeners.ObserverListOwner registry = (app.listeners.ObserverListOwner)this.first;
                app.listeners.Observer observer = (app.listeners.Observer)this.second;
                // Drops the observer from the registry's list when the job ends, whatever the
                // cause.
                registry.observerList.remove(observer);
                return Unit.INSTANCE;
            case 3:
                camera.core.CameraInfoInternal cameraInfo = (camera.core.CameraInfoInternal)this.second;
                HashMap hashMap = (HashMap)this.first;
                UseCase q2_ = (UseCase)obj;
                q2_.getClass();
                // The map is keyed by use case; its value pairs the extended and default configs
                // to merge.
                Object value = hashMap.get(q2_);
                // With no map entry for the key, the lookup fails with "Required value was null.".
                if (value != null) {
                    camera.core.ConfigPair pair = (camera.core.ConfigPair)value;
                    // The merge uses the camera info from second with the pair's extended config,
                    // then its default config, in that order.
                    UseCaseConfig config = q2_.mergeConfigs(cameraInfo, pair.extendedConfig, pair.defaultConfig);
                    config.getClass();
                    obj2 = config;
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
                return obj2;
            case 4:
                Context context = (Context)this.first;
                rendering.WidgetSnapshot widgetData = (rendering.WidgetSnapshot)this.second;
                int i = (Integer) obj;
                int colorPrimary = RcodexWidgetProvider.COLOR_PRIMARY;
                // obj must be an Integer; it and the widget data are passed to renderSnapshot with
                // null as the last argument.
                return rendering.WidgetRenderer.renderSnapshot(context, widgetData, i, null);
            case 5:
                th = (Throwable)obj;
                coroutines.HandlerContext view = (coroutines.HandlerContext)this.first;
                coroutines.ResumeRunnable action = (coroutines.ResumeRunnable)this.second;
                // Removes the queued resume action from the handler in l, so it no longer runs
                // after the job ends.
                view.l.removeCallbacks(action);
                return Unit.INSTANCE;
            case 6:
                webviewapi.WebChromeClientImpl callback = (webviewapi.WebChromeClientImpl)this.first;
                JsPromptResult jsPromptResult = (JsPromptResult)this.second;
                webviewapi.ResultCompat result = (webviewapi.ResultCompat)obj;
                // When result.d is set, the error in result.c is logged and the prompt is neither
                // confirmed nor cancelled. Otherwise a non-null string confirms it and null
                // cancels it.
                if (result.d) {
                    webviewapi.ProxyApiRegistrar errorHandler = callback.api.registrar;
                    Throwable error = result.c;
                    Objects.requireNonNull(error);
                    errorHandler.getClass();
                    webviewapi.ProxyApiRegistrar.logError(error);
                    return (Object) null;
                } else {
                    String str = (String)result.b;
                    if (str != null) {
                        jsPromptResult.confirm(str);
                    } else {
                        jsPromptResult.cancel();
                    }
                    return (Object) null;
                }
            case 7:
                th = (Throwable)obj;
                List list = (List)this.first;
                WaiterHolder holder = (WaiterHolder)this.second;
                // Every waiter in the list gets the same outcome: completed exceptionally with the
                // throwable, or completed with unit.
                if (th != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        coroutines.CompletableDeferred waiter = (coroutines.CompletableDeferred)iterator.next();
                        waiter.completeExceptionally(th);
                    }
                } else {
                    Iterator iterItr = list.iterator();
                    while (iterItr.hasNext()) {
                        coroutines.CompletableDeferred waiter = (coroutines.CompletableDeferred)iterItr.next();
                        Object unit = Unit.INSTANCE;
                        waiter.complete(unit);
                    }
                }
                // Waiters are completed outside the lock; only removing them from holder.f runs
                // under holder.d, so the set cannot change during removal.
                Object obj3 = holder.d;
                synchronized(obj3) {
                    holder.f.removeAll(list);
                    return Unit.INSTANCE;
                }
            default:
                th = (Throwable)obj;
                CameraPipeOwner owner = (CameraPipeOwner)this.first;
                JobSupport job = (JobSupport)this.second;
                // Removes the finished job from owner.w under owner.k, on success or failure
                // alike.
                Object lock = owner.k;
                synchronized(lock) {
                    owner.w.remove(job);
                    return Unit.INSTANCE;
                }
        }
    }
}
