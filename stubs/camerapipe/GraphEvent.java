// Stand-in for a camera-pipe graph event.
package camerapipe;

public class GraphEvent {
}
