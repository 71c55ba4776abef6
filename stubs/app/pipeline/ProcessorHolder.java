// Stand-in for CameraX's DualSurfaceProcessorNode output holder: the node and the outputs it made.
package app.pipeline;

import maps.ResourceMap;

public class ProcessorHolder {
    public Object node;
    public ResourceMap resources;
}
