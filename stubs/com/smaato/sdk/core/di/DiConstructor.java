// Stand-in for the Smaato SDK's DiConstructor (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; its DI container.
package com.smaato.sdk.core.di;

public final class DiConstructor {
}
