// Stand-in for the pigeon instance manager's weak key: enqueued once its instance is collected.
package pigeon;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ReferenceKey extends WeakReference<Object> {
    public ReferenceKey(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
