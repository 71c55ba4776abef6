// Stand-in for a camera-pipe holder of a send channel (e) and a queue (f_3).
package camerapipe;

public class ChannelHolder {
    public Object e;
    public Object f_3;
}
