// Stand-in for CameraX's SurfaceRequest: only its dynamic range is read.
package b0;

public class o2_2 {
    public DynamicRange c = new DynamicRange();
}
