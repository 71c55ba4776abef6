// Stand-in for Kotlin's collection helpers: contains().
package u4;

import java.util.Collection;

public final class j_2 {
    public static boolean S(Collection items, Object element) {
        return items.contains(element);
    }
}
