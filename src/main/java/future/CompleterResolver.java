package future;

/**
 * Receives the completer that settles the future through set, setException or cancel.
 */
public interface CompleterResolver {
    /**
     * Callback that is handed the {@link FutureCompleter} of a future.
     */
    Object resolve(FutureCompleter completer);
}
