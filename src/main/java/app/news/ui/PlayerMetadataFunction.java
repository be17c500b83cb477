/*
 * Function1 adapter that hands each media metadata value to the view holder's metadata handler, so
 * it can serve where a Kotlin callback is expected.
 */
package app.news.ui;

import android.support.v4.media.MediaMetadataCompat;

import kotlin.jvm.functions.Function1;

public final class PlayerMetadataFunction implements Function1 {
    public final NewsViewHolder presenter;

    public PlayerMetadataFunction(NewsViewHolder newsViewHolder) {
        this.presenter = newsViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be MediaMetadataCompat or the cast throws.
        this.presenter.onMediaMetadataChanged((MediaMetadataCompat) obj);
        // Unit is returned because Function1 must produce a result.
        return kotlin.Unit.INSTANCE;
    }
}
