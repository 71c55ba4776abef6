// Stand-in for Kotlin's AbstractCollection base class (only cast to).
package u4;

public abstract class c_2 {
}
