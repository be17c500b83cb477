// Stand-in for the audio ad SDK's VAST player status (vastplayer.VastPlayerStatus; the SDK's VAST
// player is not in the tree). No ad is played.
package vastplayer;

public class VastPlayerStatus {
}
