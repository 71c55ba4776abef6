package app.callbacks;

/** Only its class is used: the first tag of MultiCallback's inlined snapshot completer. */
final class SnapshotResolver {
}
