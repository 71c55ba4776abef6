// Stand-in for atomicfu's AtomicInt: an int updated through a field updater.
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class AtomicInt {
    public static final AtomicIntegerFieldUpdater<AtomicInt> valueUpdater = AtomicIntegerFieldUpdater.newUpdater(AtomicInt.class, "value");

    public volatile int value;
}
