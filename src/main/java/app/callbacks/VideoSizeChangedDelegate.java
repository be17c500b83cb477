/*
 * MediaPlayer video-size listener that forwards the player, its reported width and height, and the
 * stored l9_2 to the four-argument l9_2.c.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.inmobi.media.l9_2;

public final class VideoSizeChangedDelegate implements MediaPlayer.OnVideoSizeChangedListener {

    public final l9_2 player;

    public VideoSizeChangedDelegate(l9_2 onVideoSizeChanged) {
        this.player = onVideoSizeChanged;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        l9_2.c(player, mediaPlayer, width, height);
    }
}
