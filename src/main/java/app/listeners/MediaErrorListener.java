/*
 * MediaPlayer error callback forwarding the held g1_2, the player and both error codes to the
 * static g1_2.b.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.g1_2;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final g1_2 player;

    public MediaErrorListener(g1_2 player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // A false result makes MediaPlayer go on to call its completion listener.
        return g1_2.b(player, mediaPlayer, what, extra);
    }
}
