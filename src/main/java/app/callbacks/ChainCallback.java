package app.callbacks;

import android.content.Context;
import android.hardware.camera2.CaptureResult;

import com.welreren.remote_vibecoding_mobile.widget.RcodexWidgetProvider;

import h0.d1_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import o5.n1_2;

import r.f3_2;
import r.g2_2;

import v.a3_2;
import v.b3_2;
import v.d3;

/**
 * A single target is cast per selector. Values from 13 up, and negative ones, fall to the default
 * branch.
 */
public final class ChainCallback implements Function1 {
    public final int selector;
    public final Object target;

    public ChainCallback(Object p0, int i) {
        this.selector = i;
        this.target = p0;
    }

    /**
     * Only the lock is kept, and owner is not stored. The selector is fixed at 12, so g always
     * releases the lock through e(null).
     */
    public ChainCallback(x5.b_2 lock, x5.a_2 owner) {
        this.selector = 12;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0: {
                future.FutureCompleter completer = (future.FutureCompleter) this.target;
                Throwable throwable = (Throwable) obj;
                // A null throwable means success, and the completer completes with a null value.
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
            case 1: {
                Context context = (Context) this.target;
                int intValue = (Integer) obj;
                int colorPrimary = RcodexWidgetProvider.COLOR_PRIMARY;
                return rendering.WidgetRenderer.renderPlaceholder(context, intValue);
            }
            case 2: {
                g2_2 session = (g2_2) this.target;
                Throwable throwable = (Throwable) obj;
                session.j = null;
                return Unit.INSTANCE;
            }
            case 3: {
                f3_2 owner = (f3_2) this.target;
                u.j_2 config = (u.j_2) obj;
                config.getClass();
                u.x_2 graph = owner.a_3;
                y.b_2 result;
                // A set d flag throws IllegalStateException before any graph is built. Each graph
                // is named from the counter's incremented value, so a counter at 4 gives
                // "CameraGraph-5".
                synchronized (graph.c) {
                    if (graph.d) {
                        throw new IllegalStateException("Check failed.");
                    }
                    Object counterRef = u.n_2.b;
                    n5.b_2 counter = u.n_2.b;
                    counter.getClass();
                    String name = "CameraGraph-" + n5.b_2.b.incrementAndGet(counter);
                    result = graph.c(config, new u.n_2(name));
                }
                return result;
            }
            case 4: {
                List resources = (List) this.target;
                Throwable throwable = (Throwable) obj;
                // Resources are closed in list order through b. An exception from one stops the
                // rest.
                for (d1_2 resourceToClose : (List<d1_2>) resources) {
                    resourceToClose.b();
                }
                return Unit.INSTANCE;
            }
            case 5:
                // a collection printing itself is shown by a placeholder instead of recursing
                return obj == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(obj);
            case 6: {
                n1_2 job = (o5.r_2) this.target;
                // Unit is passed to R whether or not a throwable arrived.
                Throwable throwable = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                job.R(unit);
                return unit;
            }
            case 7: {
                d3 owner = (d3) this.target;
                Throwable throwable = (Throwable) obj;
                n1_2 job = owner.b;
                Unit unit = Unit.INSTANCE;
                job.R(unit);
                return unit;
            }
            case 8: {
                a3_2 owner = (a3_2) this.target;
                v.a_2 event = (v.a_2) obj;
                event.getClass();
                g.c_2 holder = owner.e;
                b3_2 wrapped = new b3_2(event);
                ((q5.h_2) holder.e).m(wrapped);
                return Unit.INSTANCE;
            }
            case 9:
                ((ArrayDeque) ((b1.m_2) this.target).e).addLast(obj);
                return Unit.INSTANCE;
            case 10:
                ((ArrayDeque) ((g.c_2) this.target).f_3).addLast(obj);
                return Unit.INSTANCE;
            case 11: {
                b0.c0_2 owner = (b0.c0_2) this.target;
                Void ignored = (Void) obj;
                return owner.m;
            }
            case 12: {
                x5.b_2 lock = (x5.b_2) this.target;
                Throwable throwable = (Throwable) obj;
                lock.e(null);
                return Unit.INSTANCE;
            }
            default: {
                // true when every expected key's allowed values contain the result's value
                Map expected = (Map) this.target;
                v.o_2 result = (v.o_2) obj;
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
                    if (!CollectionsKt.contains(value, result.j.get(key))) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
}
