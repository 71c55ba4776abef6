// Stand-in for pigeon's FlutterError: an error with a code, sent back to the Dart side.
package errors;

public class ChannelError extends RuntimeException {
    public final String code;

    public ChannelError(String code, String message) {
        super(message);
        this.code = code;
    }
}
