// Stand-in for camera-camera2-pipe-integration's owner of the CameraPipe and its pending jobs.
package r;

import java.util.ArrayList;
import java.util.Collection;

public class f3_2 {
    public u.x_2 a_3;
    public Object k = new Object();
    public Collection<o5.n1_2> w = new ArrayList<>();
}
