/*
 * Registered as a MediaPlayer completion listener, it forwards the finished player, along with the
 * stored l9_2 instance, to l9_2.a.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.inmobi.media.l9_2;

public final class CompletionDelegate implements MediaPlayer.OnCompletionListener {

    public final l9_2 player;

    public CompletionDelegate(l9_2 onCompletion) {
        this.player = onCompletion;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        l9_2.a(player, mediaPlayer);
    }
}
