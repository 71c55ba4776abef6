// Stand-in for Flutter's BasicMessageChannel: a named channel on a messenger whose messages a codec encodes.
package channels;

import plugincommon.Codec;
import plugincommon.Messenger;

public class StreamSink {
    private final Messenger messenger;
    private final String name;
    private final Codec codec;

    public StreamSink(Messenger messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // A null handler removes the one registered under this name.
    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMessage(codec.decodeMessage(message), r -> reply.reply(codec.encodeMessage(r)));
            } catch (RuntimeException e) {
                // A handler that throws answers null, so the sender is not left waiting.
                reply.reply(null);
            }
        });
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message), r -> callback.reply(codec.decodeMessage(r)));
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
