// Stand-in for a camera-pipe owner of a camerapipe.ChannelHolder holder.
package camerapipe;

public class ChannelHolderOwner {
    public ChannelHolder channelHolder;
}
