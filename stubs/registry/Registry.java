// Stand-in for a CameraX use-case registry: entries by key, guarded by a lock.
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Registry {
    public final Object lock = new Object();
    // Concurrent, so a caller may unregister while it walks the keys.
    public final Map<Key, Entry> entries = new ConcurrentHashMap<>();

    public void unregister(Entry entry) {
        synchronized (lock) {
            entries.values().remove(entry);
        }
    }
}
