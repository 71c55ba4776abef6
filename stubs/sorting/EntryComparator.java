// Stand-in for the Kotlin compareBy { it.first } comparator: orders pairs by their first value.
package sorting;

import java.util.Comparator;

import kotlin.Pair;

public final class EntryComparator implements Comparator<Pair> {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Pair a, Pair b) {
        return ((Comparable) a.getFirst()).compareTo(b.getFirst());
    }
}
