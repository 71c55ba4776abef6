// Stand-in for atomicfu's AtomicInt: an int updated through a field updater.
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class AtomicInt {
    public static final AtomicIntegerFieldUpdater<AtomicInt> b = AtomicIntegerFieldUpdater.newUpdater(AtomicInt.class, "a");

    public volatile int a;
}
