/*
 * Main-thread step of delayed playback: run hands its weak player reference to
 * PlaybackTimerTask.runPlayback.
 */
package com.pelrorio.fenvelia;

import java.lang.ref.WeakReference;

public final class PlaybackRunnable implements Runnable {

    public final WeakReference reference;

    public PlaybackRunnable(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public final void run() {
        PlaybackTimerTask.runPlayback(this.reference);
    }
}
