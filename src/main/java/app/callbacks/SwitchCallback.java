package app.callbacks;

import android.content.Context;
import android.webkit.JsPromptResult;

import b0.q2;

import com.welreren.remote_vibecoding_mobile.widget.RcodexWidgetProvider;

import h0.b3_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o5.n1_2;

import r.f3_2;
import r.x1_2;

/**
 * Every behaviour of this class hangs off selector, and first and second are cast to different
 * types in each case. A selector outside 0 to 7 takes the default branch, so the pair must match
 * the types that branch expects.
 */
public final class SwitchCallback implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * This constructor always builds selector 1, with the completer in second and the source in
     * first, which is the order case 1 reads them back.
     */
    public SwitchCallback(future.FutureCompleter completer, o5.f0_2 source) {
        this.selector = 1;
        this.second = completer;
        this.first = source;
    }

    public SwitchCallback(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        b3_2 obj2 = null;
        Throwable th;
        CancellationException cancellationException;
        switch (this.selector) {
            case 0:
                o5.f0_2 deferred = (o5.f0_2)this.first;
                o5.r_2 target = (o5.r_2)this.second;
                th = (Throwable)obj;
                deferred.getClass();
                target.getClass();
                // A null throwable means normal completion, and then deferred.e() is handed to R.
                // A cancellation goes through v, and any other failure through e0.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        cancellationException = (CancellationException)th;
                        target.v(cancellationException);
                    } else {
                        target.e0(th);
                    }
                } else {
                    target.R(deferred.e());
                }
                return Unit.INSTANCE;
            case 1:
                th = (Throwable) obj;
                future.FutureCompleter completer = (future.FutureCompleter)this.second;
                o5.f0_2 source = (o5.f0_2)this.first;
                // This uses the same three-way split as case 0. Cancellation calls cancel, another
                // throwable calls setException, and null calls set with source.e().
                if (th != null) {
                    if (th instanceof CancellationException) {
                        completer.cancel();
                    } else {
                        completer.setException(th);
                    }
                } else {
                    completer.set(source.e());
                }
                obj = Unit.INSTANCE;
                return obj;
            case 2:
                th = (Throwable)obj;
                n.g_2 registry = (n.g_2)this.first;
                n.f_2 observer = (n.f_2)this.second;
                registry.b.c(observer);
                return Unit.INSTANCE;
            case 3:
                h0.c0_2 cameraInfo = (h0.c0_2)this.second;
                HashMap hashMap = (HashMap)this.first;
                q2 q2_ = (q2)obj;
                q2_.getClass();
                Object value = hashMap.get(q2_);
                // With no map entry for the key, the lookup fails with "Required value was null.".
                if (value != null) {
                    n0.e_2 pair = (n0.e_2)value;
                    b3_2 config = q2_.p(cameraInfo, pair.a, pair.b);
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
                return rendering.WidgetRenderer.renderSnapshot(context, widgetData, i, null);
            case 5:
                th = (Throwable)obj;
                p5.d_2 view = (p5.d_2)this.first;
                k3.a_2 action = (k3.a_2)this.second;
                view.l.removeCallbacks(action);
                return Unit.INSTANCE;
            case 6:
                q4.n0_2 callback = (q4.n0_2)this.first;
                JsPromptResult jsPromptResult = (JsPromptResult)this.second;
                q4.g0_2 result = (q4.g0_2)obj;
                // When d is set, c must be non-null or requireNonNull throws NullPointerException.
                // Otherwise a null b cancels the prompt instead of confirming it. Every path
                // returns null.
                if (result.d) {
                    b1.m_2 errorHandler = callback.b.a;
                    Throwable error = result.c;
                    Objects.requireNonNull(error);
                    errorHandler.getClass();
                    b1.m_2.h(error);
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
                x1_2 holder = (x1_2)this.second;
                // Every waiter in the list gets the same outcome: the throwable through e0, or
                // unit through R.
                if (th != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        o5.r_2 waiter = (o5.r_2)iterator.next();
                        waiter.e0(th);
                    }
                } else {
                    Iterator iterItr = list.iterator();
                    while (iterItr.hasNext()) {
                        o5.r_2 waiter = (o5.r_2)iterItr.next();
                        Object unit = Unit.INSTANCE;
                        waiter.R(unit);
                    }
                }
                // The waiters are completed before the lock is taken. Only the removal from f runs
                // under d, so it cannot interleave with other code synchronizing on d.
                Object obj3 = holder.d;
                synchronized(obj3) {
                    holder.f.removeAll(list);
                    return Unit.INSTANCE;
                }
            // Any selector not matched above lands here, not only 8.
            default:
                th = (Throwable)obj;
                f3_2 owner = (f3_2)this.first;
                n1_2 job = (n1_2)this.second;
                Object lock = owner.k;
                synchronized(lock) {
                    owner.w.remove(job);
                    return Unit.INSTANCE;
                }
        }
    }
}
