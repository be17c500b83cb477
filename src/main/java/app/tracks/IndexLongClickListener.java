/*
 * Handles ordinary clicks as a View.OnClickListener by calling notifyRemove on the
 * TrackFolderAdapter with the position fixed at construction.
 */
package app.tracks;

import android.view.View;

public final class IndexLongClickListener implements View.OnClickListener {
    public final TrackFolderAdapter presenter;
    public final int index;

    public IndexLongClickListener(TrackFolderAdapter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override public final void onClick(View view) {
        presenter.notifyRemove(index);
    }
}
