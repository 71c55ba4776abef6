// Stand-in for a camera-camera2-pipe-integration holder of waiters under a lock.
package camerapipe;

import java.util.ArrayList;
import java.util.Collection;

public class WaiterHolder {
    public Object d = new Object();
    public Collection<Object> f = new ArrayList<>();
}
