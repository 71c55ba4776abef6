// Stand-in for kotlinx-coroutines' SendChannel: m() sends without suspending.
package q5;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class h_2 {
    public final Queue<Object> a = new ConcurrentLinkedQueue<>();

    public void m(Object element) {
        a.add(element);
    }
}
