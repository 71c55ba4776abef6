// Stand-in for a CameraX value delivered to h0.n1_2 listeners.
package b0;

public class f2_2 implements h0.o1_2 {
}
