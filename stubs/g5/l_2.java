// Stand-in for Kotlin's Function1: a function of one argument.
package g5;

public interface l_2 {
    Object g(Object arg);
}
