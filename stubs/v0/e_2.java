// Stand-in for CameraX's StreamSharing: v is its processor node (null until the pipeline is ready).
package v0;

public class e_2 {
    public b0.z_2 v;
}
