// Stand-in for an owner with a pending flag.
package l4;

public class i_2 {
    public boolean a;
}
