/*
 * On each swipe-to-refresh gesture, calls the feed fragment's static reset handler with the stored
 * fragment; no view or other argument is passed.
 */
package app.news.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PlayerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedFragment presenter;

    public PlayerRefreshListener(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final void onRefresh() {
        FeedFragment.resetFeedFromAdapter(this.presenter);
    }
}
