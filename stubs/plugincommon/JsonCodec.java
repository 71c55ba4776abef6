// Stand-in for Flutter's JSONMessageCodec: messages as UTF-8 JSON text.
package plugincommon;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class JsonCodec implements Codec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        // Strings go out unquoted here, unlike Flutter's JSONMessageCodec, which quotes them.
        byte[] bytes = JSONObject.wrap(message).toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocateDirect(bytes.length).put(bytes).rewind();
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
