// Stand-in for camera-pipe's list of capture-session state callbacks that one session event fans out to.
package app.listeners;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackList {
    // Elements are CameraCaptureSession.StateCallback.
    public final List callbacks = new CopyOnWriteArrayList();
}
