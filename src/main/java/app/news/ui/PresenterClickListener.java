/*
 * Sends each click to the view holder's static info dialog handler, passing the stored holder and
 * the clicked view.
 */
package app.news.ui;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final NewsViewHolder presenter;

    public PresenterClickListener(NewsViewHolder newsViewHolder) {
        this.presenter = newsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NewsViewHolder.showInfoDialog(this.presenter, view);
    }
}
