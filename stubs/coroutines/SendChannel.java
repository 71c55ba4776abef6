// Stand-in for kotlinx-coroutines' SendChannel: trySend() sends without suspending.
package coroutines;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SendChannel {
    public final Queue<Object> buffer = new ConcurrentLinkedQueue<>();

    public void trySend(Object element) {
        buffer.add(element);
    }
}
