// Stand-in for the Smaato SDK's VideoClicksHandler (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it opens no link.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.model.VideoClicks;

final class VideoClicksHandler {
    VideoClicksHandler(Logger logger, LinkHandler linkHandler, VideoClicks videoClicks) {
    }
}
