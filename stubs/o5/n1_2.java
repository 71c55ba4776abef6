// Stand-in for kotlinx-coroutines' JobSupport: a job completed once with a value, a failure or a cancel.
package o5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public class n1_2 implements f0_2 {
    private boolean done;
    private Object value;
    private Throwable failure;
    private final List<g5.l_2> handlers = new ArrayList<>();

    /** Completes with a value; false if already complete. */
    public final boolean R(Object result) {
        return finish(result, null);
    }

    /** Completes with a failure; false if already complete. */
    public final boolean e0(Throwable cause) {
        return finish(null, cause);
    }

    public final void v(CancellationException cause) {
        finish(null, cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    /** Runs the handler on completion (null on success, else the throwable); at once if already complete. */
    public final void L(g5.l_2 handler) {
        Throwable cause;
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
            cause = failure;
        }
        handler.g(cause);
    }

    @Override
    public final synchronized Object e() {
        if (!done) {
            throw new IllegalStateException("This job has not completed yet");
        }
        if (failure != null) {
            n1_2.<RuntimeException>rethrow(failure);
        }
        return value;
    }

    private boolean finish(Object result, Throwable cause) {
        List<g5.l_2> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = cause;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (g5.l_2 handler : toRun) {
            handler.g(cause);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
