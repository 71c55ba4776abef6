// Stand-in for CameraX's UseCaseConfig.
package h0;

public interface b3_2 {
}
