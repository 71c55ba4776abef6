// Stand-in for a CameraX controller binding: its ready state, its unbind, and the registry it registered keys in.
package camera;

import java.util.HashSet;

public class ControllerBinding {
    public Object readyState;
    public Object registry;
    public HashSet<Object> selectedKeys;
    public boolean bound = true;

    public void unbind() {
        bound = false;
    }
}
