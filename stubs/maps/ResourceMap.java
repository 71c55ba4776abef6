// Stand-in for a CameraX processor node's outputs map (values are pipeline.Disposable).
package maps;

import java.util.HashMap;

public class ResourceMap extends HashMap<Object, Object> {
}
