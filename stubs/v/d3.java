// Stand-in for a camera-pipe owner of a job.
package v;

public class d3 {
    public o5.n1_2 b;
}
