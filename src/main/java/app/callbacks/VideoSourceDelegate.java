/*
 * Stores an l9_2 and a Uri and, when run, passes them to the l9_2.a overload taking a Uri, not the
 * MediaPlayer one.
 */
package app.callbacks;

import android.net.Uri;

import com.inmobi.media.l9_2;

public final class VideoSourceDelegate implements Runnable {

    public final l9_2 player;
    public final Uri source;

    public VideoSourceDelegate(l9_2 setVideoUri, Uri source) {
        this.player = setVideoUri;
        this.source = source;
    }

    @Override
    public final void run() {
        l9_2.a(player, source);
    }
}
