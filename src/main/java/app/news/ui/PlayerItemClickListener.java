/*
 * Keeps a feed element and a view holder and, on each click, calls the holder's cut button handler
 * with that element; the clicked view is not passed on.
 */
package app.news.ui;

import android.view.View;

import app.feed.model.FeedElement;

public final class PlayerItemClickListener implements View.OnClickListener {
    public final FeedElement $item;
    public final NewsViewHolder presenter;

    public PlayerItemClickListener(NewsViewHolder newsViewHolder, FeedElement feedElement) {
        this.presenter = newsViewHolder;
        this.$item = feedElement;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.onCutButtonClick(this.$item);
    }
}
