// Stand-in for CameraX's Config: a set of options, each with its value.
package cameraconfig;

import java.util.Set;

public interface OptionBundle {
    Set listOptions();

    Object retrieveOption(ConfigOption option);
}
