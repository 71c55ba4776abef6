// Stand-in for CameraX's SurfaceOutput: one output surface handed to a processor, closed when done.
package app.processing;

public class ProcessorOutput {
    public volatile boolean closed;

    public void close() {
        closed = true;
    }
}
