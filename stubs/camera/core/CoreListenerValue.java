// Stand-in for a CameraX value delivered to camera.core.ValueListener listeners.
package camera.core;

public class CoreListenerValue implements ListenerValue {
}
