// Stand-in for Tika's ExternalParser stream drain (R8 name a): reads a process stream to its end and closes it.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;

import streams.NullOutputStream;

public class ExternalParser {
    public static void a(InputStream in) {
        try (in) {
            in.transferTo(NullOutputStream.INSTANCE);
        } catch (IOException ignored) {
            // The output is not wanted; a broken stream just ends the drain.
        }
    }
}
