// Stand-in for a CameraX listener that receives an h0.o1_2.
package h0;

public interface n1_2 {
    void a(o1_2 value);
}
