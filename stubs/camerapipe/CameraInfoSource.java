// Stand-in for camera-pipe's CameraMetadata: the metadata of one camera.
package camerapipe;

public interface CameraInfoSource {
}
