// Stand-in for a CameraX processor node output's target set (a bit mask; 2 is video capture).
package app.processing;

public class OutputTarget {
    public int targets;
}
