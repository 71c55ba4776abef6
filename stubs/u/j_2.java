// Stand-in for camera-pipe's CameraGraph.Config.
package u;

public class j_2 {
}
