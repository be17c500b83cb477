// Stand-in for the Smaato SDK's Metadata (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; what comes with a state change.
package com.smaato.sdk.core.util;

public final class Metadata {
}
