// Stand-in for the value type held by l4.b1_2.
package l4;

public interface g_2 {
}
