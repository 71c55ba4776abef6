// Stand-in for an observer list: remove() drops an observer.
package app.listeners;

import java.util.ArrayList;
import java.util.List;

public class Observers {
    public final List<Observer> observers = new ArrayList<>();

    public void remove(Observer observer) {
        observers.remove(observer);
    }
}
