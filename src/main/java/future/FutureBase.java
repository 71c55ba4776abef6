package future;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future completed by one CAS on value: null while pending, NULL_VALUE for a null result, a
 * Failure for an exception and a Cancellation once cancelled. releaseWaiters wakes the blocked
 * get calls and runs the queued listeners.
 */
public abstract class FutureBase {
    static final Object NULL_VALUE = new Object();
    static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    volatile Object value;
    // Listener and executor pairs queued while pending; null once released.
    private List<Object[]> listeners = new ArrayList<>();

    static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<FutureBase, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");

        boolean casValue(FutureBase future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    static void releaseWaiters(FutureBase future) {
        List<Object[]> queued;
        synchronized (future) {
            future.notifyAll();
            queued = future.listeners;
            future.listeners = null;
        }
        if (queued != null) {
            for (Object[] entry : queued) {
                ((Executor) entry[1]).execute((Runnable) entry[0]);
            }
        }
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        Cancellation cancellation = new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
        if (ATOMIC_HELPER.casValue(this, null, cancellation)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    public boolean setException(Throwable throwable) {
        if (ATOMIC_HELPER.casValue(this, null, new Failure(throwable))) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    public boolean isDone() {
        return value != null;
    }

    public Object get() throws InterruptedException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return report(value);
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(value);
    }

    private static Object report(Object v) {
        if (v instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) v).cause);
            throw e;
        }
        if (v instanceof Failure) {
            // ExecutionException is thrown without being declared, as the callers' clauses need.
            FutureBase.<RuntimeException>sneakyThrow(new ExecutionException(((Failure) v).exception));
        }
        return v == NULL_VALUE ? null : v;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public String pendingToString() {
        return null;
    }

    @Override
    public String toString() {
        Object v = value;
        String state;
        if (v == null) {
            String info = pendingToString();
            state = "PENDING" + (info != null ? ", info=[" + info + "]" : "");
        } else if (v instanceof Cancellation) {
            state = "CANCELLED";
        } else if (v instanceof Failure) {
            state = "FAILURE, cause=[" + ((Failure) v).exception + "]";
        } else {
            state = "SUCCESS, result=[" + (v == NULL_VALUE ? null : v) + "]";
        }
        return super.toString() + "[status=" + state + "]";
    }
}
