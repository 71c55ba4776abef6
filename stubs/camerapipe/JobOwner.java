// Stand-in for a camera-pipe owner of a job.
package camerapipe;

public class JobOwner {
    public coroutines.JobSupport job;
}
