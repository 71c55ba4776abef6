// Stand-in for a closeable channel that wraps another one and closes it.
package channel;

import java.io.Closeable;
import java.io.IOException;

public class ChannelWrapper implements Closeable {
    public Closeable delegate;

    @Override
    public void close() throws IOException {
        if (delegate != null) {
            delegate.close();
        }
    }
}
