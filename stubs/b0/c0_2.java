// Stand-in for a CameraX owner whose m value is handed back.
package b0;

public class c0_2 {
    public Object m;
}
