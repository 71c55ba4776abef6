// Stand-in for kotlin.Unit: the single "no value" result.
package t4;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
