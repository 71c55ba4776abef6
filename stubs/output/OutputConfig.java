// Stand-in for CameraX's recording output configuration (only passed through to the encoder factory).
package output;

public class OutputConfig {
}
