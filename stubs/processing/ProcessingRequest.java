// Stand-in for CameraX's ProcessingRequest: an id and its progress state.
package processing;

public class ProcessingRequest {
    public int requestId;
    public RequestState state = new RequestState();
}
