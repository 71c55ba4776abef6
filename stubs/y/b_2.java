// Stand-in for camera-pipe's CameraGraph.
package y;

public class b_2 {
}
