/*
 * Click handler that keeps the position given at construction and, on each click, calls notifyAdd
 * on the TrackFolderAdapter with that position.
 */
package app.tracks;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final TrackFolderAdapter presenter;
    public final int index;

    public IndexClickListener(TrackFolderAdapter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override public final void onClick(View view) {
        presenter.notifyAdd(index);
    }
}
