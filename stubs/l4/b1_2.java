// Stand-in for a live-data holder: b() sets its value.
package l4;

public class b1_2 {
    public g_2 a;

    public void b(g_2 value) {
        this.a = value;
    }
}
