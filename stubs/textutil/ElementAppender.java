// Stand-in for Kotlin's appendElement (used by joinToString).
package textutil;

public final class ElementAppender {
    private ElementAppender() {
    }

    public static void appendElement(StringBuilder builder, Object element, IndexedFunction transform) {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(element.toString());
        }
    }
}
