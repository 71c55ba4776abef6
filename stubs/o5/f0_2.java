// Stand-in for kotlinx-coroutines' Deferred: e() reads the completed value.
package o5;

public interface f0_2 {
    Object e();
}
