// Stand-in for CameraX's observer wrapper: forwards each observed value to its callback.
package camera.core;

import callbacks.InitCallback;

public class ObserverAdapter {
    private final InitCallback callback;

    public ObserverAdapter(InitCallback callback, int kind) {
        this.callback = callback;
    }

    public void onNewData(Object value) {
        callback.accept(value);
    }
}
