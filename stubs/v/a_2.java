// Stand-in for a camera-pipe graph event.
package v;

public class a_2 {
}
