// Stand-in for the wrapper camera-pipe sends a graph event in.
package camerapipe;

public class GraphEventWrapper {
    public final GraphEvent a;

    public GraphEventWrapper(GraphEvent event) {
        this.a = event;
    }
}
