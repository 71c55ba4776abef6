// Stand-in for a camera-camera2-pipe-integration session.
package camerapipe;

public class IntegrationSession {
    public Object currentJob;
}
