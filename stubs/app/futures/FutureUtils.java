// Stand-in for CameraX's Futures helpers (addCallback, nonCancellationPropagating).
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureUtils {
    /** When the future completes, tells the listener on the executor: its value, or the failure's cause. */
    public static void addCallback(ListenableFuture future, FutureListener listener, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                listener.onError(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                // A CancellationException is passed on as it is.
                listener.onError(e);
                return;
            }
            listener.onSuccess(value);
        }, executor);
    }

    /** A future that completes like the given one, but whose cancel() does not reach it. */
    public static ListenableFuture nonCancellable(ListenableFuture future) {
        ResolvableFuture result = new ResolvableFuture();
        future.addListener(() -> {
            try {
                result.complete(getDone(future));
            } catch (ExecutionException e) {
                result.completeExceptionally(e.getCause());
            } catch (CancellationException e) {
                result.cancel(false);
            } catch (RuntimeException | Error e) {
                result.completeExceptionally(e);
            }
        }, Runnable::run);
        return result;
    }

    // The future is done, so get() does not wait; an interrupt is kept for the caller.
    private static Object getDone(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
