// Stand-in for camera-pipe's CameraPipe: builds camera graphs under its lock.
package u;

public class x_2 {
    public Object c = new Object();
    public boolean d;

    public y.b_2 c(j_2 config, n_2 id) {
        return new y.b_2();
    }
}
