// Stand-in for commons-io's shared empty byte array.
package bytes;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
