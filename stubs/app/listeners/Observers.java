// Stand-in for an observer list: c() removes an observer.
package app.listeners;

import java.util.ArrayList;
import java.util.List;

public class Observers {
    public final List<Observer> a = new ArrayList<>();

    public void c(Observer observer) {
        a.remove(observer);
    }
}
