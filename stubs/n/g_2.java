// Stand-in for an observer registry owner.
package n;

public class g_2 {
    public Observers b = new Observers();
}
