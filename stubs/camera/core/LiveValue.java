// Stand-in for the value type held by camera.core.LiveValueHolder.
package camera.core;

public interface LiveValue {
}
