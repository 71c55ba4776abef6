// Stand-in for CameraX's CameraInfoInternal.
package h0;

public interface c0_2 {
}
