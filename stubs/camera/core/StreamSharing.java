// Stand-in for CameraX's StreamSharing: v is its processor node (null until the pipeline is ready).
package camera.core;

public class StreamSharing {
    public camera.core.ProcessorNodeOrEncoderCallback v;
}
