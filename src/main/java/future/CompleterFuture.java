/*
 * A future owned by a CompleterFutureHandle; while pending, its description shows the completer's
 * tag, or notes that the completer was already garbage collected.
 */
package future;

public final class CompleterFuture extends FutureBase {

    public final CompleterFutureHandle owner;

    public CompleterFuture(CompleterFutureHandle owner) {
        this.owner = owner;
    }

    @Override
    public final String pendingToString() {
        FutureCompleter c = owner.completerRef.get();
        if (c == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + c.tag + "]";
    }
}
