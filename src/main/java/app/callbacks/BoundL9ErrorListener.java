/*
 * Routes MediaPlayer errors to l9_2.a, whose boolean becomes the result. Returning false makes
 * MediaPlayer go on to call its completion listener.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.inmobi.media.l9_2;

public final class BoundL9ErrorListener implements MediaPlayer.OnErrorListener {
    public final l9_2 target;

    public BoundL9ErrorListener(l9_2 target) {
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        return l9_2.a(this.target, player, what, extra);
    }
}
