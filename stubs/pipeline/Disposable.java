// Stand-in for a CameraX processor output that can be freed.
package pipeline;

public interface Disposable {
    void dispose();
}
