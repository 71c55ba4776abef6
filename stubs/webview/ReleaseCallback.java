// Stand-in for the pigeon reply handler of removeStrongReference: logs a failed removal.
package webview;

import android.util.Log;

import java.util.List;

import channels.StreamSink;

public class ReleaseCallback implements StreamSink.Reply {
    private final RemoveRequest request;

    public ReleaseCallback(RemoveRequest request, int kind) {
        this.request = request;
    }

    // A one-item (or empty) list is success; a longer list is an error and anything else a channel failure.
    @Override
    public void reply(Object reply) {
        if (!(reply instanceof List) || ((List<?>) reply).size() > 1) {
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + request.identifier);
        }
    }
}
