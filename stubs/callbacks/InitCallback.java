// Stand-in for CameraX's DeviceQuirks listener: rebuilds the device quirks when the quirk settings change.
package callbacks;

import camera.core.StateHolder;
import text.graphics.AppInitializer;

public class InitCallback {
    public InitCallback(int kind) {
    }

    public void accept(Object value) {
        AppInitializer.instance = new StateHolder(value);
    }
}
