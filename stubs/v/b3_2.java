// Stand-in for the wrapper camera-pipe sends a graph event in.
package v;

public class b3_2 {
    public final a_2 a;

    public b3_2(a_2 event) {
        this.a = event;
    }
}
