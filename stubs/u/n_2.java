// Stand-in for camera-pipe's CameraGraphId: a graph's name, numbered from a shared counter.
package u;

public class n_2 {
    public static final n5.b_2 b = new n5.b_2();

    public final String a;

    public n_2(String name) {
        this.a = name;
    }
}
