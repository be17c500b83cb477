/*
 * Keeps an l9_2 instance and calls the one-argument static l9_2.c with it when run.
 */
package app.callbacks;

import com.inmobi.media.l9_2;

public final class VideoStartDelegate implements Runnable {

    public final l9_2 player;

    public VideoStartDelegate(l9_2 start) {
        this.player = start;
    }

    @Override
    public final void run() {
        l9_2.c(player);
    }
}
