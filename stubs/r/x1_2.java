// Stand-in for a camera-camera2-pipe-integration holder of waiters under a lock.
package r;

import java.util.ArrayList;
import java.util.Collection;

public class x1_2 {
    public Object d = new Object();
    public Collection<Object> f = new ArrayList<>();
}
