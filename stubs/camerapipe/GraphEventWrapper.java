// Stand-in for the wrapper camera-pipe sends a graph event in.
package camerapipe;

public class GraphEventWrapper {
    public final GraphEvent event;

    public GraphEventWrapper(GraphEvent event) {
        this.event = event;
    }
}
