/*
 * Sends each click to the feed fragment's static tech support handler, passing the stored fragment
 * and the clicked view.
 */
package app.news.ui;

import android.view.View;

public final class PlayerClickListenerK implements View.OnClickListener {
    public final FeedFragment presenter;

    public PlayerClickListenerK(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedFragment.openTechSupport(this.presenter, view);
    }
}
