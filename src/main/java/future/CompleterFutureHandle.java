/*
 * Exposes a CompleterFuture as a ListenableFuture and forwards listeners, get, isDone and toString
 * to it. Only a weak reference to the FutureCompleter is kept, so the completer can be collected
 * while callers still hold the future. The future is created with the handle and points back to
 * it, which lets its pending description read that reference.
 */
package future;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterFutureHandle implements ListenableFuture {
    public final CompleterFuture future = new CompleterFuture(this);
    public final WeakReference<FutureCompleter> completerRef;

    public CompleterFutureHandle(FutureCompleter completer) {
        completerRef = new WeakReference<>(completer);
    }

    public final boolean fail(Throwable throwable) {
        return future.setException(throwable);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    /**
     * The completer is fetched before cancelling. Its tag and handle are cleared, and its delegate
     * set to null, only when the cancel takes effect and the completer is still reachable.
     */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        FutureCompleter c = completerRef.get();
        boolean result = future.cancel(mayInterruptIfRunning);
        if (result && c != null) {
            c.tag = null;
            c.handle = null;
            c.delegate.set(null);
        }
        return result;
    }

    @Override
    public final Object get() throws InterruptedException {
        return future.get();
    }

    @Override
    public final Object get(long amount, TimeUnit unit) throws InterruptedException, TimeoutException {
        return future.get(amount, unit);
    }

    /**
     * Looks for a Cancellation in the stored value instead of asking the future.
     */
    @Override
    public final boolean isCancelled() {
        return future.value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }

    @Override
    public final String toString() {
        return future.toString();
    }
}
