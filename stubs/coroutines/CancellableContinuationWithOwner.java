// Stand-in for the Mutex's lock continuation that carries an owner.
package coroutines;

public class CancellableContinuationWithOwner {
}
