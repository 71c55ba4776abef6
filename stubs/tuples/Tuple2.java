// Stand-in for Kotlin's Pair: two values.
package tuples;

public class Tuple2 {
    public final Object first;
    public final Object second;

    public Tuple2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
