// Stand-in for the Smaato SDK's VastVideoAdPlayerView (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; the ad player view.
package com.smaato.sdk.video.vast.widget;

public final class VastVideoAdPlayerView {
}
