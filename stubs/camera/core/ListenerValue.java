// Stand-in for a CameraX marker type passed to camera.core.ValueListener listeners.
package camera.core;

public interface ListenerValue {
}
