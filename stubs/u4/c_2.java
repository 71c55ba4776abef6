// Stand-in for Kotlin's AbstractCollection base class.
package u4;

public abstract class c_2 extends java.util.AbstractCollection<Object> {
}
