// Stand-in for a CameraX surface that waits to be released.
package core;

public class PendingSurface {
    public boolean released;
}
