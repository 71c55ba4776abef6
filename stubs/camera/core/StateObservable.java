// Stand-in for CameraX's MutableStateObservable: hands each observer the current value on its executor.
package camera.core;

import java.util.concurrent.Executor;

public class StateObservable {
    private final Object value;

    public StateObservable(Object initial) {
        value = initial;
    }

    public void addObserver(Executor executor, ObserverAdapter observer) {
        executor.execute(() -> observer.onNewData(value));
    }
}
