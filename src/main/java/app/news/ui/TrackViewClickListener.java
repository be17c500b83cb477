/*
 * Holds a view holder, a view and a track; on each click it calls the holder's static track menu
 * opener with all three plus the clicked view.
 */
package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

public final class TrackViewClickListener implements View.OnClickListener {
    /**
     * Captured at construction and passed alongside the clicked view, which can be a different
     * view.
     */
    public final View $view;
    public final NewsViewHolder presenter;
    public final Track track;

    public TrackViewClickListener(NewsViewHolder newsViewHolder, View view, Track track) {
        this.presenter = newsViewHolder;
        this.$view = view;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        NewsViewHolder.openTrackMenu(this.presenter, this.$view, this.track, view);
    }
}
