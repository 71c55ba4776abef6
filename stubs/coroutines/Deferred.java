// Stand-in for kotlinx-coroutines' Deferred: e() reads the completed value.
package coroutines;

public interface Deferred {
    Object e();
}
