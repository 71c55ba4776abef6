// Stand-in for a camera-pipe owner of a g.c_2 holder.
package v;

public class a3_2 {
    public g.c_2 e;
}
