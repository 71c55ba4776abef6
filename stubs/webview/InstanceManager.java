// Stand-in for the webview_flutter pigeon InstanceManager: instances by id, and a periodic drain of collected weak keys.
package webview;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.dispatch.DispatchRunnable;
import pigeon.ReferenceKey;

/**
 * Posts the cleanup task once, 3000 ms after construction; clear empties the three id maps but
 * leaves the reference queue and closed flag as they are.
 */
public class InstanceManager {
    public boolean closed;
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delayMillis = 3000L;
    public final HashMap<ReferenceKey, Long> identifiers = new HashMap<>();
    public final HashMap<Long, Object> instances = new HashMap<>();
    public final HashMap<Long, WeakReference<Object>> instanceRefs = new HashMap<>();
    public final Object holder;
    public final Runnable cleanupTask = new DispatchRunnable(this, 14);

    public InstanceManager(Object holder) {
        this.holder = holder;
        handler.postDelayed(cleanupTask, delayMillis);
    }

    public void clear() {
        identifiers.clear();
        instances.clear();
        instanceRefs.clear();
    }
}
