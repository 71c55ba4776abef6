// Stand-in for Kotlin's Iterable.sortedWith: a new, stably sorted list.
package collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Sorting {
    private Sorting() {
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        List<Object> list = new ArrayList<>();
        for (Object element : iterable) {
            list.add(element);
        }
        list.sort(comparator);
        return list;
    }
}
