// Stand-in for Flutter's KeyEventChannel: the "flutter/keyevent" channel with the JSON codec.
package app.keys;

import channels.StreamSink;

import plugincommon.JsonCodec;
import plugincommon.Messenger;

public class KeyMapHolder {
    public final StreamSink channel;

    public KeyMapHolder(Messenger messenger) {
        channel = new StreamSink(messenger, "flutter/keyevent", JsonCodec.INSTANCE, null);
    }
}
