// Stand-in for HyBid's (Verve's Pubnative SDK) VideoAdControllerVast (not served, its core isn't in the tree): only the members
// the decompiled lambda classes of net.pubnative.lite.sdk.vpaid call; it does nothing and fills no ad.
package net.pubnative.lite.sdk.vpaid;

import android.media.MediaPlayer;

public final class VideoAdControllerVast {
    public static void e(VideoAdControllerVast controller) {
    }

    public static void d(VideoAdControllerVast controller) {
    }

    public static void c(VideoAdControllerVast controller) {
    }

    public static void b(VideoAdControllerVast controller, MediaPlayer mediaPlayer) {
    }

    public static void a(VideoAdControllerVast controller) {
    }
}
