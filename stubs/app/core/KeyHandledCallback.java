// Stand-in for Flutter's KeyboardManager.Responder.OnKeyEventHandledCallback.
package app.core;

public interface KeyHandledCallback {
    void onHandled(boolean handled);
}
