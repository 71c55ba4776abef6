// Stand-in for camera-pipe's CameraManager provider.
package app.inject;

import android.content.Context;

public class ManagerSupplier {
    private final Context context;

    public ManagerSupplier(Context context) {
        this.context = context;
    }

    public Object get() {
        return context.getSystemService(Context.CAMERA_SERVICE);
    }
}
