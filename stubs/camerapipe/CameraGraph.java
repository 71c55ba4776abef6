// Stand-in for camera-pipe's CameraGraph.
package camerapipe;

public class CameraGraph {
}
