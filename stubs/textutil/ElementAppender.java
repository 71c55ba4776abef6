// Stand-in for Kotlin's appendElement (used by joinToString), as called: always with a transform.
package textutil;

public final class ElementAppender {
    private ElementAppender() {
    }

    public static void appendElement(StringBuilder builder, Object element, IndexedFunction transform) {
        builder.append((CharSequence) transform.invoke(element));
    }
}
