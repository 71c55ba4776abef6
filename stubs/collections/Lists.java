// Stand-in for Kotlin's listOf: a fixed-size list of the given elements.
package collections;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List listOf(Object... elements) {
        return Arrays.asList(elements);
    }
}
