// Stand-in for a Kotlin lambda class selected by kind; kind 18 is the joinToString element transform.
package textutil;

public final class IndexedFunction {
    private final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    public Object invoke(Object element) {
        if (kind == 18) {
            return String.valueOf(element);
        }
        throw new IllegalStateException("Unknown function kind " + kind);
    }
}
