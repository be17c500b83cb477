/*
 * Routes MediaPlayer info events, with their what and extra codes, to l9_2.b along with the bound
 * l9_2. The returned boolean reports whether the info was handled.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.inmobi.media.l9_2;

public final class BoundL9InfoListener implements MediaPlayer.OnInfoListener {
    public final l9_2 target;

    public BoundL9InfoListener(l9_2 target) {
        this.target = target;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        return l9_2.b(this.target, player, what, extra);
    }
}
