// Stand-in for the Smaato SDK's VideoAdViewFactory (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; the listener of its video player.
package com.smaato.sdk.video.ad;

public final class VideoAdViewFactory {
    public interface VideoPlayerListener {
    }
}
