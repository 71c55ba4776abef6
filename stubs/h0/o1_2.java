// Stand-in for a CameraX marker type passed to h0.n1_2 listeners.
package h0;

public interface o1_2 {
}
