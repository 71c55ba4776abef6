// Stand-in for an owner with a pending flag.
package camera.core;

public class PendingFlagOwner {
    public boolean a;
}
