// Stand-in for CameraX's Quirks: looks up a device quirk by its class.
package app.quirks;

import java.util.HashMap;
import java.util.Map;

public class QuirkRegistry {
    // No device quirk applies here.
    public static final QuirkRegistry DEFAULT = new QuirkRegistry();

    private final Map<Class<?>, Object> quirks = new HashMap<>();

    public QuirkRegistry(Object... quirks) {
        for (Object quirk : quirks) {
            this.quirks.put(quirk.getClass(), quirk);
        }
    }

    public <T> T get(Class<T> cls) {
        return cls.cast(quirks.get(cls));
    }
}
