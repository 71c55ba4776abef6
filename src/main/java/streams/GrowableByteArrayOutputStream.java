/*
 * Collects written bytes in memory across a list of byte arrays, growing by adding an array
 * instead of copying what is stored. count is the total written, currentBuffer the array being
 * filled, currentBufferStart the summed size of all arrays before it, and currentIndex its place
 * in buffers; the write position is count minus currentBufferStart. Every array before the current
 * one is full, so toByteArray joins the arrays in order and stops after count bytes.
 */
package streams;

import bytes.ByteArrays;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import options.StreamOptions;

public final class GrowableByteArrayOutputStream extends OutputStream {
    public static final int INITIAL_CAPACITY = 0;
    public final ArrayList buffers;
    public int count;
    public byte[] currentBuffer;
    public int currentBufferStart;
    public int currentIndex;

    /**
     * currentIndex starts at -1 so this first ensureCapacity call adds array 0 of 8192 bytes at
     * start 0.
     */
    public GrowableByteArrayOutputStream(StreamOptions options) {
        this.buffers = new ArrayList();
        this.currentIndex = -1;
        ensureCapacity(8192);
    }

    public void ensureCapacity(int requiredSize) {
        // Reuse a buffer that was already allocated before allocating a new one.
        if (this.currentIndex < this.buffers.size() - 1) {
            this.currentBufferStart += this.currentBuffer.length;
            this.currentIndex++;
            this.currentBuffer = (byte[]) this.buffers.get(this.currentIndex);
            return;
        }
        int length = 1024;
        byte[] previous = this.currentBuffer;
        if (previous == null) {
            // A size of zero or less falls back to 1024 bytes for the first array.
            if (requiredSize > 0) {
                length = requiredSize;
            }
            this.currentBufferStart = 0;
        } else {
            // Doubles the previous array unless more is still needed, measured from the old start:
            // with one 8192-byte array and requiredSize 10000 this is max(16384, 10000) = 16384,
            // and the start becomes 8192.
            length = Math.max(previous.length << 1, requiredSize - this.currentBufferStart);
            this.currentBufferStart += this.currentBuffer.length;
        }
        this.currentIndex++;
        byte[] empty = ByteArrays.EMPTY;
        byte[] buffer = new byte[length];
        this.currentBuffer = buffer;
        this.buffers.add(buffer);
    }

    public byte[] toByteArray() {
        int size = this.count;
        // Nothing written yields the shared empty array.
        if (size == 0) {
            return ByteArrays.EMPTY;
        }
        byte[] empty = ByteArrays.EMPTY;
        byte[] result = new byte[size];
        int remaining = size;
        int position = 0;
        Iterator it = this.buffers.iterator();
        while (it.hasNext()) {
            byte[] buffer = (byte[]) it.next();
            // The last array may be only partly filled, so each copy is capped by the bytes still
            // owed.
            int min = Math.min(buffer.length, remaining);
            System.arraycopy(buffer, 0, result, position, min);
            position += min;
            remaining -= min;
            if (remaining == 0) {
                break;
            }
        }
        return result;
    }

    /**
     * Does nothing, so data stays readable and writes still work after close.
     */
    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
    }

    @Override
    public String toString() {
        // Decodes with the platform default charset, so the text depends on the device setting.
        return new String(toByteArray(), Charset.defaultCharset());
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) {
        // The last test catches int overflow of offset + length, which would wrap negative and
        // pass the other checks.
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException(String.format("offset=%,d, length=%,d", Integer.valueOf(offset), Integer.valueOf(length)));
        }
        if (length == 0) {
            return;
        }
        int newCount = this.count + length;
        int position = this.count - this.currentBufferStart;
        int remaining = length;
        int source = offset;
        // Fills what is left of the current array, then moves on: 100 bytes with 30 free copy 30,
        // grow, then copy 70 at position 0; a full array copies 0 and grows.
        while (remaining > 0) {
            int min = Math.min(remaining, this.currentBuffer.length - position);
            System.arraycopy(bytes, source, this.currentBuffer, position, min);
            source += min;
            int left = remaining - min;
            if (left > 0) {
                ensureCapacity(newCount);
                position = 0;
            }
            remaining = left;
        }
        this.count = newCount;
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    @Override // java.io.OutputStream
    public void write(int value) {
        int oldCount = this.count;
        int position = oldCount - this.currentBufferStart;
        // Growth is lazy: after the last slot is written the array stays full until the next write
        // replaces it.
        if (position == this.currentBuffer.length) {
            ensureCapacity(oldCount + 1);
            position = 0;
        }
        this.currentBuffer[position] = (byte) value;
        this.count++;
    }
}
