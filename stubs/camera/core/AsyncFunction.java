// Stand-in for CameraX's AsyncFunction: turns a value into a future.
package camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
