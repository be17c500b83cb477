/*
 * Relays MediaPlayer buffering updates to l9_2.a with the bound l9_2. The percent value is the
 * buffered share of the media, from 0 to 100.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.inmobi.media.l9_2;

public final class BoundL9BufferListener implements MediaPlayer.OnBufferingUpdateListener {
    public final l9_2 target;

    public BoundL9BufferListener(l9_2 target) {
        this.target = target;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer player, int percent) {
        l9_2.a(this.target, player, percent);
    }
}
