// Stand-in for the resume block a Handler dispatcher posts (a Runnable).
package k3;

public abstract class a_2 implements Runnable {
}
