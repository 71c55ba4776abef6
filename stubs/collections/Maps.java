// Stand-in for Kotlin's mapOf(vararg pairs): a map that keeps the pairs' order.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.Tuple2;

public final class Maps {
    private Maps() {
    }

    public static Map mapOf(Tuple2[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Tuple2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
