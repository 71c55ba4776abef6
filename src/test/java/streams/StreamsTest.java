/*
 * Plain JUnit tests for GrowableByteArrayOutputStream and LimitedOutputStream. They check that
 * bytes are kept across chunk boundaries and that an offset and length that overflow are rejected.
 * They also check that the limit listener fires once and that the target stream is fetched after
 * it, and that close reaches the sink when flush throws.
 */
package streams;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Random;
import org.junit.Test;

public class StreamsTest {
    @Test
    public void growableKeepsEveryByteAcrossChunks() {
        GrowableByteArrayOutputStream s = new GrowableByteArrayOutputStream(null);
        // An empty stream returns the shared EMPTY array itself, not a new one.
        assertSame(bytes.ByteArrays.EMPTY, s.toByteArray());
        byte[] in = new byte[30000];
        new Random(1).nextBytes(in);
        s.write(in, 0, 8192); // fills the first chunk exactly
        // A single byte that starts the second chunk, then a bulk write spanning the remaining
        // chunks.
        s.write(in[8192]);
        s.write(in, 8193, in.length - 8193);
        assertArrayEquals(in, s.toByteArray());
        // An offset of 1 with a length of Integer.MAX_VALUE overflows int, and it is reported with
        // an offset=1, length= message.
        assertTrue(assertThrows(IndexOutOfBoundsException.class,
                () -> s.write(in, 1, Integer.MAX_VALUE)).getMessage().startsWith("offset=1, length="));
    }

    @Test
    public void limitListenerFiresOnceAndStreamIsFetchedAfterIt() throws IOException {
        ByteArrayOutputStream a = new ByteArrayOutputStream(), b = new ByteArrayOutputStream();
        OutputStream[] cur = {a};
        int[] fired = {0};
        // The listener switches the current target to b, and the supplier returns the current
        // target. Bytes written after the limit therefore land in b only if the stream is fetched
        // after the listener runs.
        LimitedOutputStream s = new LimitedOutputStream(l -> { fired[0]++; cur[0] = b; }, l -> cur[0]);
        s.write(1);
        // At MAX_VALUE − 1, one more byte reaches MAX_VALUE without firing. The two-byte write
        // would pass it, so the listener fires once and those bytes and later ones go to b.
        s.bytesWritten = Integer.MAX_VALUE - 1;
        s.write(new byte[] {2});
        assertEquals(0, fired[0]);
        s.write(new byte[] {3, 4}, 0, 2);
        s.write(5);
        assertEquals(1, fired[0]);
        assertArrayEquals(new byte[] {1, 2}, a.toByteArray());
        assertArrayEquals(new byte[] {3, 4, 5}, b.toByteArray());
    }

    @Test
    public void closeClosesSinkEvenWhenFlushFails() throws IOException {
        boolean[] closed = {false};
        OutputStream bad = new OutputStream() {
            public void write(int x) {}
            public void flush() throws IOException { throw new IOException(); }
            public void close() { closed[0] = true; }
        };
        // The sink's flush throws, yet close still reaches its close.
        new LimitedOutputStream(l -> {}, l -> bad).close();
        assertTrue(closed[0]);
    }
}
