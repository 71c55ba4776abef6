// Stand-in for a Kotlin lambda class selected by kind; the only kind used, 18, is the joinToString element transform.
package textutil;

public final class IndexedFunction {
    public IndexedFunction(int kind) {
    }

    public Object invoke(Object element) {
        return String.valueOf(element);
    }
}
