// Stand-in for CameraX's StreamSpec.
package camera.core;

public class StreamSpec {
}
