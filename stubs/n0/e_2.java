// Stand-in for CameraX's ConfigPair: a use case's extended and default configs.
package n0;

public class e_2 {
    public h0.b3_2 a;
    public h0.b3_2 b;
}
