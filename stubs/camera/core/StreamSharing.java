// Stand-in for CameraX's StreamSharing: sharingNode is its processor node (null until the pipeline is ready).
package camera.core;

public class StreamSharing {
    public ProcessorNodeOrEncoderCallback sharingNode;
}
