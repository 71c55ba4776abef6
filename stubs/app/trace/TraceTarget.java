// Stand-in for a camera-pipe trace target (no member is used).
package app.trace;

public interface TraceTarget {
}
