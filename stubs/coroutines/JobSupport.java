// Stand-in for kotlinx-coroutines' JobSupport: a job completed once with a value, a failure or a cancel.
package coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public class JobSupport implements Deferred {
    private boolean done;
    private Object value;
    private Throwable failure;
    private final List<Function1> handlers = new ArrayList<>();

    public void complete(Object result) {
        finish(result, null);
    }

    public void completeExceptionally(Throwable cause) {
        finish(null, cause);
    }

    /**
     * cancel(null) here completes as a success with value null, unlike kotlinx-coroutines, which
     * cancels with a default CancellationException.
     */
    public void cancel(CancellationException cause) {
        finish(null, cause);
    }

    /** Runs the handler on completion (null on success, else the throwable); at once if already complete. */
    public void invokeOnCompletion(Function1 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(failure);
    }

    @Override
    public synchronized Object getCompleted() {
        if (!done) {
            throw new IllegalStateException("This job has not completed yet");
        }
        if (failure != null) {
            JobSupport.<RuntimeException>rethrow(failure);
        }
        return value;
    }

    private void finish(Object result, Throwable cause) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            failure = cause;
        }
        for (Function1 handler : handlers) {
            handler.invoke(cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
