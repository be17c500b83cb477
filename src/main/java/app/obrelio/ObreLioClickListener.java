/*
 * Retry-click listener pairing a ConnectionProblemView with a MusicSetListFragment; each click
 * forwards the view, the fragment and the clicked view, in that order, to the fragment's static
 * onConnectionRetryClick.
 */
package app.obrelio;

import android.view.View;

import com.app.custom.ConnectionProblemView;
import com.app.obrelio.ui.MusicSetListFragment;

public final class ObreLioClickListener implements View.OnClickListener {
    public final MusicSetListFragment fragment;
    public final ConnectionProblemView item;

    public ObreLioClickListener(ConnectionProblemView connectionProblemView, MusicSetListFragment musicSetListFragment) {
        this.item = connectionProblemView;
        this.fragment = musicSetListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MusicSetListFragment.onConnectionRetryClick(this.item, this.fragment, view);
    }
}
