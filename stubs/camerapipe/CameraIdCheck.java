// Stand-in for camera-pipe's CameraId constructor: checks a camera id.
package camerapipe;

import java.util.Objects;

public final class CameraIdCheck {
    public static String check(String id) {
        return Objects.requireNonNull(id, "id");
    }
}
