// Stand-in for Flutter's BinaryMessenger: carries encoded messages to the handler of a named channel.
package plugincommon;

import java.nio.ByteBuffer;

public interface Messenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
