/*
 * MediaPlayer prepared callback; unlike the sibling media listeners, it calls the instance method
 * a on the held g1_2 with the prepared player.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.g1_2;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final g1_2 player;

    public MediaPreparedListener(g1_2 player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        player.a(mediaPlayer);
    }
}
