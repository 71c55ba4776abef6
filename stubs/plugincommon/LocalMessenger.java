// Stand-in for the Flutter engine's binary messenger: delivers messages in-process to the handler of each channel.
package plugincommon;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public class LocalMessenger implements Messenger {
    private final ConcurrentHashMap<String, BinaryHandler> handlers = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryReply reply = callback != null ? callback : r -> { };
        BinaryHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
