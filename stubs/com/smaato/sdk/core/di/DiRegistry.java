// Stand-in for the Smaato SDK's DiRegistry (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; its DI registry.
package com.smaato.sdk.core.di;

public final class DiRegistry {
}
