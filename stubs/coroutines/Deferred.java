// Stand-in for kotlinx-coroutines' Deferred: getCompleted() reads the completed value.
package coroutines;

public interface Deferred {
    Object getCompleted();
}
