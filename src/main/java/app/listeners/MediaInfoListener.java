/*
 * MediaPlayer info callback forwarding the held g1_2, the player and both info codes to the static
 * g1_2.a and returning its handled flag.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.g1_2;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {
    public final g1_2 player;

    public MediaInfoListener(g1_2 player) {
        this.player = player;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return g1_2.a(player, mediaPlayer, what, extra);
    }
}
