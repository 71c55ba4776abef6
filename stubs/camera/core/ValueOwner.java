// Stand-in for a CameraX owner whose m value is handed back.
package camera.core;

public class ValueOwner {
    public Object m;
}
