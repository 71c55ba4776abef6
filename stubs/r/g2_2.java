// Stand-in for a camera-camera2-pipe-integration session.
package r;

public class g2_2 {
    public Object j;
}
