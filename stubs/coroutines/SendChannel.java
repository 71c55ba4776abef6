// Stand-in for kotlinx-coroutines' SendChannel: m() sends without suspending.
package coroutines;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SendChannel {
    public final Queue<Object> a = new ConcurrentLinkedQueue<>();

    public void m(Object element) {
        a.add(element);
    }
}
