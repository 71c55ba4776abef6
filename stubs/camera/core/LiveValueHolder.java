// Stand-in for a live-data holder: b() sets its value.
package camera.core;

public class LiveValueHolder {
    public LiveValue value;

    public void b(LiveValue value) {
        this.value = value;
    }
}
