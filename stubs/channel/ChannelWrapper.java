// Stand-in for a closeable channel that wraps another one and closes it.
package channel;

import java.io.Closeable;
import java.io.IOException;

public class ChannelWrapper implements Closeable {
    public Object delegate;
    public boolean closed;

    public ChannelWrapper(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        closed = true;
        if (delegate instanceof Closeable) {
            ((Closeable) delegate).close();
        }
    }
}
