// Stand-in for Kotlin's Array.filterNotNull.
package collections;

import java.util.ArrayList;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static <T> ArrayList<T> filterNotNull(T[] array) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
