// Stand-in for CameraX's DualSurfaceProcessorNode: the same output handling as the single node.
package app.dual;

import app.processing.ProcessorNode;

import java.util.concurrent.Executor;

public class DualProcessorNode extends ProcessorNode {
    public DualProcessorNode(Executor executor) {
        super(executor);
    }
}
