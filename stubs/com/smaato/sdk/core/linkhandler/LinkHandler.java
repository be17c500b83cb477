// Stand-in for the Smaato SDK's LinkHandler (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it opens links.
package com.smaato.sdk.core.linkhandler;

public interface LinkHandler {
}
