// Stand-in for the Kotlin compareBy { it.first } comparator: orders pairs by their first value.
package sorting;

import java.util.Comparator;

import tuples.Tuple2;

public final class EntryComparator implements Comparator<Tuple2> {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Tuple2 a, Tuple2 b) {
        Comparable x = (Comparable) a.first;
        Comparable y = (Comparable) b.first;
        if (x == y) return 0;
        if (x == null) return -1;
        if (y == null) return 1;
        return x.compareTo(y);
    }
}
