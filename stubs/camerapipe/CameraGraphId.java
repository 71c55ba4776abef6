// Stand-in for camera-pipe's CameraGraphId: a graph's name, numbered from a shared counter.
package camerapipe;

public class CameraGraphId {
    public static final coroutines.AtomicInt idCounter = new coroutines.AtomicInt();

    public final String name;

    public CameraGraphId(String name) {
        this.name = name;
    }
}
