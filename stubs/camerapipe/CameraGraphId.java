// Stand-in for camera-pipe's CameraGraphId: a graph's name, numbered from a shared counter.
package camerapipe;

public class CameraGraphId {
    public static final coroutines.AtomicInt b = new coroutines.AtomicInt();

    public final String a;

    public CameraGraphId(String name) {
        this.a = name;
    }
}
