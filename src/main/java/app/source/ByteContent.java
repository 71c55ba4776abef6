/*
 * Wraps a byte array that must not be null and shows the wrapped value in its toString text.
 */
package app.source;

import app.util.AppUtils;
import java.util.Objects;

public final class ByteContent extends AppUtils {
	@Override
	public final String toString() {
		return ByteContent.class.getSimpleName() + "[" + origin.toString() + "]";
	}

	public ByteContent(byte[] origin) {
		// A null array fails here with a NullPointerException whose message is origin.
		Objects.requireNonNull(origin, "origin");
		this.origin = origin;
	}
	public final Object origin;
}
