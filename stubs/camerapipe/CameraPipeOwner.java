// Stand-in for camera-camera2-pipe-integration's owner of the CameraPipe and its pending jobs.
package camerapipe;

import java.util.ArrayList;
import java.util.Collection;

public class CameraPipeOwner {
    public CameraPipe cameraPipe;
    public Object k = new Object();
    public Collection<coroutines.JobSupport> w = new ArrayList<>();
}
