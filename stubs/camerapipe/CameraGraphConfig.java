// Stand-in for camera-pipe's CameraGraph.Config.
package camerapipe;

public class CameraGraphConfig {
}
