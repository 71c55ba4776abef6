// Stand-in for an observer.
package n;

public interface f_2 {
}
