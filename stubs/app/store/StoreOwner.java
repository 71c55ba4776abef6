// Stand-in for a camera-pipe store owner marker (no member).
package app.store;

public interface StoreOwner {
}
