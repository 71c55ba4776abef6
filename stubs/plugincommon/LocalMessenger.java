// Stand-in for the Flutter engine's binary messenger: delivers messages in-process to the handler of each channel.
package plugincommon;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class LocalMessenger implements Messenger {
    private final Map<String, BinaryHandler> handlers = new HashMap<>();

    // A channel with no handler answers null.
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.reply(null);
        } else {
            handler.onMessage(message, callback);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryHandler handler) {
        handlers.put(channel, handler);
    }
}
