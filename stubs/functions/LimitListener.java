// Stand-in for commons-io's IOConsumer as ThresholdingOutputStream uses it: told once the limit is passed.
package functions;

import java.io.IOException;

import streams.LimitedOutputStream;

public interface LimitListener {
    void accept(LimitedOutputStream stream) throws IOException;
}
