// Stand-in for a CameraX value delivered to camera.core.ValueListener listeners.
package media;

public class AudioListenerValue implements camera.core.ListenerValue {
}
