// Stand-in for a CameraX listener that receives an camera.core.ListenerValue.
package camera.core;

public interface ValueListener {
    void a(ListenerValue value);
}
