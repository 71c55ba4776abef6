// Stand-in for the resume block a Handler dispatcher posts (a Runnable).
package coroutines;

public abstract class ResumeRunnable implements Runnable {
}
