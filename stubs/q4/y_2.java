// Stand-in for CameraX's stream-sharing camera control.
package q4;

public class y_2 {
    public Object k;
}
