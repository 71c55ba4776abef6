// Stand-in for CameraX's SurfaceProcessorNode output holder: the node and the outputs it made.
package app.messaging;

import maps.ResourceMap;

public class StreamSink {
    public Object owner;
    public ResourceMap resources;
}
