// Stand-in for CameraX's ImmediateFuture (kind 1: already failed with the cause).
package camera.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ImmediateFailedFuture implements ListenableFuture<Object> {
    private final Throwable cause;

    /**
     * The kind argument is ignored, so this future always fails with cause.
     */
    public ImmediateFailedFuture(Throwable cause, int kind) {
        this.cause = cause;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(cause);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
