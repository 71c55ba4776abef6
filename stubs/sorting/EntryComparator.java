// Stand-in for the Kotlin compareBy { it.first } comparator: orders pairs by their first value.
package sorting;

import java.util.Comparator;

import tuples.Tuple2;

public final class EntryComparator implements Comparator<Tuple2> {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Tuple2 a, Tuple2 b) {
        return ((Comparable) a.first).compareTo(b.first);
    }
}
