package app.callbacks;

import app.results.ResultCallback;

import channels.StreamSink;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a key event sent to the framework: {"handled": bool}. A missing or malformed reply
 * counts as not handled.
 */
public final class ResultFunction implements StreamSink.Reply {
    private final ResultCallback callback;

    public ResultFunction(ResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        boolean handled = false;
        if (reply instanceof JSONObject) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                handled = false;
            }
        }
        callback.onResponse(handled);
    }
}
