// Stand-in for the progress flags of a CameraX capture request.
package processing;

public class RequestState {
    public boolean done;
    public boolean started;
}
