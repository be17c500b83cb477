// Stand-in for the Smaato SDK's VastMediaFileScenario (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; the media file part of an ad scenario.
package com.smaato.sdk.video.vast.model;

public final class VastMediaFileScenario {
    public final VideoClicks videoClicks;

    public VastMediaFileScenario(VideoClicks videoClicks) {
        this.videoClicks = videoClicks;
    }
}
