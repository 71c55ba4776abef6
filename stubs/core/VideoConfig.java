// Stand-in for CameraX's video encoder configuration (only passed through to the encoder factory).
package core;

public class VideoConfig {
}
