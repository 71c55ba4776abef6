// Stand-in for CameraX's Config: options looked up with a default.
package camera.core;

import java.util.HashMap;
import java.util.Map;

public class CaptureOptions {
    public final Map<Object, Object> options = new HashMap<>();

    public Object d(Object option, Object defaultValue) {
        return options.getOrDefault(option, defaultValue);
    }
}
