// Stand-in for a camera-pipe holder of a send channel and a queue.
package camerapipe;

public class ChannelHolder {
    public Object channel;
    public Object queue;
}
