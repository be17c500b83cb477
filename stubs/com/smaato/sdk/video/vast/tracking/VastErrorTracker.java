// Stand-in for the Smaato SDK's VastErrorTracker (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it sends no error.
package com.smaato.sdk.video.vast.tracking;

public final class VastErrorTracker {
}
