/*
 * A future completed only through set, which stores null as NULL_VALUE, succeeds while no value is
 * present, then releases waiters; setException always throws.
 */
package future;

public final class SettableFuture extends FutureBase {
    public final boolean set(Object value) {
        Object valueToSet = value == null ? NULL_VALUE : value;
        if (ATOMIC_HELPER.casValue(this, null, valueToSet)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    @Override
    public final boolean setException(Throwable throwable) {
        throw new NullPointerException();
    }
}
