/*
 * Captures an enabled flag, a view holder and a track when built, and on each click hands all
 * three plus the clicked view to the holder's static track click handler.
 */
package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

public final class EnabledTrackClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a later change to the flag's source is not seen by this listener.
     */
    public final boolean $enabled;
    public final NewsViewHolder presenter;
    public final Track track;

    public EnabledTrackClickListener(boolean z, NewsViewHolder newsViewHolder, Track track) {
        this.$enabled = z;
        this.presenter = newsViewHolder;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        NewsViewHolder.handleTrackClick(this.$enabled, this.presenter, this.track, view);
    }
}
