// Stand-in for Flutter's FlutterActivity with no Dart engine: a messenger that routes method calls by channel name.
package host;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import bridge.CallContext;
import callback.MethodHandler;
import channel.MethodResult;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends Activity {
    private final Map<String, MethodHandler> handlers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine();
    }

    /** Hook where a subclass registers its channels; runs once from onCreate. */
    public void configureFlutterEngine() {
    }

    public void setMethodCallHandler(String channel, MethodHandler handler) {
        handlers.put(channel, handler);
    }

    /** Delivers one call, as the engine would: unknown channels get notImplemented; a throwing handler gets no reply. */
    public void deliver(String channel, CallContext call, MethodResult result) {
        MethodHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (Exception e) {
            Log.e("BaseActivity", "Method call " + call.target + " on " + channel + " failed", e);
        }
    }
}
