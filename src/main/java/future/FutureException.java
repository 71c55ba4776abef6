package future;

/**
 * Fails a future whose completer was garbage collected before completing it.
 */
public final class FutureException extends Exception {
    public FutureException(String message, int kind) {
        super(message);
    }
}
