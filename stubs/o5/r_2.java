// Stand-in for kotlinx-coroutines' CompletableDeferred: a job completed from outside.
package o5;

public class r_2 extends n1_2 {
}
