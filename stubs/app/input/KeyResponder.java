// Stand-in for Flutter's KeyboardManager.Responder.
package app.input;

import android.view.KeyEvent;

import app.core.KeyHandledCallback;

public interface KeyResponder {
    void dispatchKeyEvent(KeyEvent event, KeyHandledCallback callback);
}
