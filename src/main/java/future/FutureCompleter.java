package future;

/**
 * Completes a CompleterFuture through its handle. After a successful set, setException or cancel,
 * tag, handle and delegate are cleared, so finalize then does nothing.
 */
public final class FutureCompleter {

    public Object tag;
    public CompleterFutureHandle handle;
    public SettableFuture delegate;
    public boolean resolved;

    /**
     * Resolves the future with the input value.
     *
     * @return {@code true} if the value is set now, {@code false} otherwise
     */
    public final boolean set(Object value) {
        // Marked resolved even when the future can't be set, so finalize will not complete the
        // delegate.
        resolved = true;
        CompleterFutureHandle h = handle;
        boolean res = false;
        if (h != null) {
            CompleterFuture future = h.future;
            // Null is stored as NULL_VALUE because a null value field means still pending. Only
            // the first CAS from null wins.
            Object valueToSet = value == null ? FutureBase.NULL_VALUE : value;
            if (FutureBase.ATOMIC_HELPER.casValue(future, null, valueToSet)) {
                FutureBase.releaseWaiters(future);
                res = true;
            }
        }
        if (res) {
            tag = null;
            this.handle = null;
            delegate = null;
        }
        return res;
    }

    /**
     * Cancels the future.
     */
    public final void cancel() {
        resolved = true;
        CompleterFutureHandle h = handle;
        if (h != null && h.future.cancel(true)) {
            this.tag = null;
            this.handle = null;
            delegate = null;
        }
    }

    /**
     * Attempts to resolve the future with the provided exception.
     *
     * @return {@code true} if the failure was set successfully, {@code false} otherwise
     */
    public final boolean setException(Throwable t) {
        resolved = true;
        CompleterFutureHandle h = handle;
        boolean res = false;
        if (h != null) {
            if (h.fail(t)) {
                res = true;
            }
        }
        if (res) {
            tag = null;
            this.handle = null;
            delegate = null;
        }
        return res;
    }

    @Override
    public final void finalize() {
        // A non-null handle here means no successful resolve happened, so the pending future fails
        // instead of waiting forever.
        CompleterFutureHandle h = this.handle;
        if (h != null && !h.isDone()) {
            h.fail(new FutureException(
                    "The completer object was garbage collected - this future would otherwise never complete. The tag was: " +
                            tag, 1
            ));
        }
        if (!resolved) {
            SettableFuture d = this.delegate;
            if (d != null) {
                d.set(null);
            }
        }
    }
}
