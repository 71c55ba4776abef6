// Stand-in for a CameraX use-case registry: entries by key, guarded by a lock.
package registry;

import java.util.HashMap;
import java.util.Map;

public class Registry {
    public final Object lock = new Object();
    public final Map<Key, Entry> entries = new HashMap<>();

    public void unregister(Entry entry) {
        synchronized (lock) {
            entries.values().remove(entry);
        }
    }
}
