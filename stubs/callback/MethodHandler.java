// Stand-in for Flutter's MethodChannel.MethodCallHandler: serves the calls of one channel.
package callback;

import bridge.CallContext;
import channel.MethodResult;

import java.io.IOException;

public interface MethodHandler {
    void onMethodCall(CallContext call, MethodResult result) throws IOException;
}
