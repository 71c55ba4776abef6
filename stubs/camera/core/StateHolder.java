// Stand-in for CameraX's device quirks built from the current quirk settings.
package camera.core;

public class StateHolder {
    public final Object settings;

    public StateHolder(Object settings) {
        this.settings = settings;
    }
}
