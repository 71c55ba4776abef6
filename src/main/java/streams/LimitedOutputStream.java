/*
 * Forwards every write, flush and close to the stream the sink returns for this instance, asking
 * the sink on each call, and counts the bytes written. Before each write it checks whether the
 * count would pass limit; the first time it would, it sets limitReached and hands this stream to
 * onLimit, and unless that throws the write proceeds.
 */
package streams;

import functions.LimitListener;
import functions.StreamProvider;

import handlers.ThresholdAction;

import java.io.IOException;
import java.io.OutputStream;

import providers.ResultCallback;

public final class LimitedOutputStream extends OutputStream {
    public final int limit = Integer.MAX_VALUE;
    public final LimitListener onLimit;
    public final StreamProvider sink;
    /**
     * A long, so adding a write length cannot overflow when compared with the int limit.
     */
    public long bytesWritten = 0;
    public boolean limitReached = false;

    public LimitedOutputStream(ThresholdAction onLimit, ResultCallback sink) {
        this.onLimit = onLimit;
        this.sink = sink;
    }

    public void checkLimit(int count) throws IOException {
        // Fires at most once; after limitReached is set every later check returns at once.
        if (this.limitReached || this.bytesWritten + count <= this.limit) {
            return;
        }
        this.limitReached = true;
        this.onLimit.accept(this);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        try {
            // A failed flush is ignored so the target stream is still closed.
            flush();
        } catch (IOException ignored) {
        }
        ((OutputStream) this.sink.streamFor(this)).close();
    }

    @Override // java.io.Flushable
    public void flush() throws IOException {
        ((OutputStream) this.sink.streamFor(this)).flush();
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes) throws IOException {
        checkLimit(bytes.length);
        ((OutputStream) this.sink.streamFor(this)).write(bytes);
        // Counted only after the target write returns, so a write that throws is not counted.
        this.bytesWritten += bytes.length;
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) throws IOException {
        checkLimit(length);
        ((OutputStream) this.sink.streamFor(this)).write(bytes, offset, length);
        this.bytesWritten += length;
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        checkLimit(1);
        ((OutputStream) this.sink.streamFor(this)).write(value);
        this.bytesWritten++;
    }
}
