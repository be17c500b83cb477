package app.folder;

import android.view.View;

public final class TrackClickListener implements View.OnClickListener {
    public final FolderFragment host;

    public TrackClickListener(FolderFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every click goes to the host fragment's static handler, along with the clicked view.
        FolderFragment.onHomeClick(host, view);
    }
}
