// Stand-in for CameraX's QuirkSettingsHolder: the shared, observable quirk settings.
package camera.core;

import java.util.Collections;

public class Registry {
    public static final Registry INSTANCE = new Registry();

    // Starts with no quirk overrides: the default behaviour.
    public final StateObservable observable = new StateObservable(Collections.emptySet());
}
