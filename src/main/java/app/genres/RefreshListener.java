/*
 * Forwards each swipe-to-refresh gesture to GenresFragment's static refresh with the captured
 * fragment; the listener keeps no other state.
 */
package app.genres;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GenresFragment instance;

    public RefreshListener(GenresFragment genresFragment) {
        this.instance = genresFragment;
    }

    @Override
    public final void onRefresh() {
        GenresFragment.refresh(this.instance);
    }
}
