// Stand-in for Kotlin's Intrinsics.checkNotNull.
package checks;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
