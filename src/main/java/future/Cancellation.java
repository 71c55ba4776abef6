package future;

/**
 * The value of a cancelled FutureBase.
 */
public final class Cancellation {
    public final boolean interrupted;
    public final Throwable cause;

    public Cancellation(boolean interrupted, Throwable cause) {
        this.interrupted = interrupted;
        this.cause = cause;
    }
}
