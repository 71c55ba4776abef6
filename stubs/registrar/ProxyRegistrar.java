// Stand-in for a pigeon ProxyApiRegistrar: owns the plugin's codec and the instances known to both sides by id.
package registrar;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import plugincommon.Codec;
import plugincommon.FallbackCodec;

public class ProxyRegistrar {
    // Ids of objects created on this side start above the range Dart uses.
    private long nextHostId = 65536;
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final Codec codec;

    public ProxyRegistrar(int kind) {
        codec = new InstanceCodec(kind);
    }

    public Codec getCodec() {
        return codec;
    }

    // Registers an object that a constructor channel made under the id Dart chose.
    public void addDartCreatedInstance(Object instance, long identifier) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    // The standard codec plus type 128: a proxied object, sent as its id (a new host object gets the next id).
    private final class InstanceCodec extends FallbackCodec {
        InstanceCodec(int kind) {
            super(kind);
        }

        @Override
        protected void writeValue(ByteArrayOutputStream out, Object value) {
            if (value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                    || value instanceof byte[] || value instanceof List || value instanceof Map) {
                super.writeValue(out, value);
                return;
            }
            if (!identifiers.containsKey(value)) {
                addDartCreatedInstance(value, nextHostId++);
            }
            out.write(128);
            super.writeValue(out, identifiers.get(value));
        }

        @Override
        protected Object readValueOfType(int type, ByteBuffer buffer) {
            if (type == 128) {
                return instances.get(((Number) readValue(buffer)).longValue());
            }
            return super.readValueOfType(type, buffer);
        }
    }
}
