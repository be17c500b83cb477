/*
 * MediaPlayer completion callback that hands the held g1_2 instance and the finished MediaPlayer
 * to the static g1_2.a.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.g1_2;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final g1_2 player;

    public MediaCompletionListener(g1_2 player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        g1_2.a(player, mediaPlayer);
    }
}
