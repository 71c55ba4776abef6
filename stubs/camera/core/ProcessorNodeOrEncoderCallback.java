// Stand-in for two CameraX roles under one name: a SurfaceProcessorNode (j = its processor) and
// the Recorder's audio encoder callback, which the stand-in encoder never calls.
package camera.core;

public class ProcessorNodeOrEncoderCallback {
    public Object surfaceProcessor;

    public ProcessorNodeOrEncoderCallback(media.Recorder recorder, future.FutureCompleter completer, media.AudioErrorConsumer onError, media.RecordingRecord recording, boolean flag) {
    }
}
