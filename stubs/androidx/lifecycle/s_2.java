// Stand-in for an outlined Kotlin not-null check: f() fails with the given message.
package androidx.lifecycle;

public final class s_2 {
    public static void f(String message) {
        throw new IllegalStateException(message);
    }
}
