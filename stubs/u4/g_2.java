// Stand-in for Kotlin's ArrayDeque (which, unlike java.util.ArrayDeque, accepts null).
package u4;

public class g_2 extends java.util.LinkedList<Object> {
}
