// Stand-in for kotlinx.coroutines AbortFlowException: ends a collection early on behalf of one sink.
package app.sinks;

import java.util.concurrent.CancellationException;

public class AbortException extends CancellationException {
    public final Object owner;

    public AbortException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
