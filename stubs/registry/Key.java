// Stand-in for a key of a CameraX use-case registry.
package registry;

public class Key {
}
