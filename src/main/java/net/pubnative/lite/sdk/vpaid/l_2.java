/*
 * MediaPlayer completion listener that forwards the held VideoAdControllerVast and the MediaPlayer
 * that finished to the static VideoAdControllerVast.b.
 */
package net.pubnative.lite.sdk.vpaid;

import android.media.MediaPlayer;

public final class l_2 implements
        MediaPlayer.OnCompletionListener {

    public final VideoAdControllerVast b;

    public l_2(final VideoAdControllerVast controller) {
        this.b = controller;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        VideoAdControllerVast.b(b, mp);
    }
}
