// Stand-in for Flutter's KeyEventChannel.EventResponseHandler: passes the framework's answer on.
package app.results;

import app.core.KeyHandledCallback;

public class ResultCallback {
    private final KeyHandledCallback callback;

    public ResultCallback(KeyHandledCallback callback, int kind) {
        this.callback = callback;
    }

    public void onResponse(boolean handled) {
        callback.onHandled(handled);
    }
}
