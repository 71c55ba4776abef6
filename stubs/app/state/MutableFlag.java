// Stand-in for kotlin.jvm.internal.Ref.BooleanRef: a boolean shared by one collection.
package app.state;

public class MutableFlag {
    public boolean value;
}
