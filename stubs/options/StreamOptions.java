// Stand-in for commons-io's ByteArrayOutputStream builder: options the stream's constructor takes and ignores.
package options;

public class StreamOptions {
}
