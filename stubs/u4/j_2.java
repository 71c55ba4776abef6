// Stand-in for Kotlin's collection helpers: contains() on any Iterable.
package u4;

import java.util.Collection;
import java.util.Objects;

public final class j_2 {
    private j_2() {
    }

    public static boolean S(Iterable items, Object element) {
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object item : items) {
            if (Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
