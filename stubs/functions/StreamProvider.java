// Stand-in for commons-io's IOFunction as ThresholdingOutputStream uses it: gives the stream to write to.
package functions;

import java.io.IOException;
import java.io.OutputStream;

import streams.LimitedOutputStream;

public interface StreamProvider {
    OutputStream streamFor(LimitedOutputStream stream) throws IOException;
}
