// Stand-in for kotlinx.coroutines CoroutineScope(context): a scope bound to one dispatcher.
package app.provider;

import java.util.concurrent.Executor;

public final class ScopeFactory {
    public static Object create(Executor dispatcher) {
        return new Scope(dispatcher);
    }

    private static final class Scope {
        final Executor dispatcher;

        Scope(Executor dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
