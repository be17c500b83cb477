/*
 * Second step of startAd's delay: runs on the Timer thread after 200 ms and posts a
 * PlaybackRunnable to the main looper.
 */
package com.pelrorio.fenvelia;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class PlaybackTimerTask extends TimerTask {

    final WeakReference reference;
    final FenveliaPlayer player;

    PlaybackTimerTask(FenveliaPlayer player, WeakReference reference) {
        this.player = player;
        this.reference = reference;
    }

    /**
     * Skips playback when the reference has been cleared.
     */
    public static void runPlayback(WeakReference reference) {
        FenveliaPlayer player = (FenveliaPlayer) reference.get();
        if (player == null) return;
        FenveliaPlayer.initPlayback(player);
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PlaybackRunnable(this.reference));
    }

}
