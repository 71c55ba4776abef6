// Stand-in for kotlinx-coroutines' CompletableDeferred: a job completed from outside.
package coroutines;

public class CompletableDeferred extends JobSupport {
}
