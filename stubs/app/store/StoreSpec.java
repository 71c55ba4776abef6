// Stand-in for a camera-pipe store spec (no member is used).
package app.store;

public class StoreSpec {
}
