// Stand-in for kotlinx-coroutines' Mutex: unlock() unlocks it.
package coroutines;

import java.util.concurrent.atomic.AtomicBoolean;

public class Mutex {
    public final AtomicBoolean locked = new AtomicBoolean();

    /**
     * The owner is ignored, unlike kotlinx-coroutines, which rejects a wrong owner.
     */
    public void unlock(Object owner) {
        if (!locked.compareAndSet(true, false)) {
            throw new IllegalStateException("This mutex is not locked");
        }
    }
}
