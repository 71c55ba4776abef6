// Stand-in for an observer list: c() removes an observer.
package n;

import java.util.ArrayList;
import java.util.List;

public class Observers {
    public final List<f_2> a = new ArrayList<>();

    public void c(f_2 observer) {
        a.remove(observer);
    }
}
