// Stand-in for atomicfu's AtomicInt: an int updated through a field updater.
package n5;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class b_2 {
    public static final AtomicIntegerFieldUpdater<b_2> b = AtomicIntegerFieldUpdater.newUpdater(b_2.class, "a");

    public volatile int a;
}
