// Stand-in for the Smaato SDK's Logger (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; its logger.
package com.smaato.sdk.core.log;

public interface Logger {
}
