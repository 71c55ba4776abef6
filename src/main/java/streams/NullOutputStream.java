/*
 * Output stream that drops every byte written; flush and close are inherited no-ops, so the shared
 * INSTANCE serves any caller.
 */
package streams;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public static final NullOutputStream INSTANCE = new NullOutputStream();

    @Override // java.io.OutputStream
    public void write(byte[] bytes) {
    }

    @Override // java.io.OutputStream
    public void write(int value) {
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) {
    }
}
