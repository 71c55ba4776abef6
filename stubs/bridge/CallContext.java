// Stand-in for Flutter's MethodCall: a method name and its (map) arguments.
package bridge;

import java.util.Map;

public class CallContext {
    /** The method name. */
    public final Object target;
    private final Object arguments;

    public CallContext(String method, Object arguments) {
        this.target = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when there are no arguments or the key is absent. */
    public Object argument(String key) {
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
