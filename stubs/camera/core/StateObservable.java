// Stand-in for CameraX's MutableStateObservable: hands each observer the current value, then every update.
package camera.core;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class StateObservable {
    private final CopyOnWriteArrayList<Object[]> observers = new CopyOnWriteArrayList<>();
    private volatile Object value;

    public StateObservable(Object initial) {
        value = initial;
    }

    public void addObserver(Executor executor, ObserverAdapter observer) {
        observers.add(new Object[]{executor, observer});
        Object current = value;
        executor.execute(() -> observer.onNewData(current));
    }

    public void setValue(Object update) {
        value = update;
        for (Object[] entry : observers) {
            ((Executor) entry[0]).execute(() -> ((ObserverAdapter) entry[1]).onNewData(update));
        }
    }
}
