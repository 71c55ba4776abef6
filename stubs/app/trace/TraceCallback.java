// Stand-in for a camera-pipe trace callback (no member is used).
package app.trace;

public interface TraceCallback {
}
