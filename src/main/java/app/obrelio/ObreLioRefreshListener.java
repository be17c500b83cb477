/*
 * Swipe-to-refresh listener holding one MusicSetListFragment; each refresh gesture calls the
 * fragment's static onSwipeRefreshTriggered with that fragment, which keeps all the refresh logic.
 */
package app.obrelio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.obrelio.ui.MusicSetListFragment;

public final class ObreLioRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MusicSetListFragment musicSetListFragment;

    public ObreLioRefreshListener(MusicSetListFragment musicSetListFragment) {
        this.musicSetListFragment = musicSetListFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        MusicSetListFragment.onSwipeRefreshTriggered(this.musicSetListFragment);
    }
}
