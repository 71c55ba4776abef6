// Stand-in for an entry of a CameraX use-case registry.
package registry;

public class Entry {
}
