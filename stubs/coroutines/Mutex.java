// Stand-in for kotlinx-coroutines' Mutex: e() unlocks it.
package coroutines;

import java.util.concurrent.atomic.AtomicBoolean;

public class Mutex {
    public final AtomicBoolean a = new AtomicBoolean();

    public void e(Object owner) {
        if (!a.compareAndSet(true, false)) {
            throw new IllegalStateException("This mutex is not locked");
        }
    }
}
