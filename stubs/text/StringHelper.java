// Stand-in for Kotlin's StringsKt helpers (trim, isBlank, take, padEnd, lastIndexOf, isNullOrBlank).
package text;

public final class StringHelper {
    private StringHelper() {
    }

    /** Drops leading and trailing whitespace (Character.isWhitespace, as Kotlin's isWhitespace). */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) start++;
        while (end > start && isWhitespace(text.charAt(end - 1))) end--;
        return text.subSequence(start, end);
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || isBlank(text);
    }

    public static String take(String text, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        return text.substring(0, Math.min(n, text.length()));
    }

    /** Pads with spaces at the end up to length; a longer text is returned as is. */
    public static String padEnd(String text, int length) {
        if (length < 0) throw new IllegalArgumentException("Desired length " + length + " is less than zero.");
        StringBuilder builder = new StringBuilder(text);
        while (builder.length() < length) builder.append(' ');
        return builder.toString();
    }

    public static int lastIndexOf(CharSequence text, char c) {
        return text.toString().lastIndexOf(c);
    }

    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
