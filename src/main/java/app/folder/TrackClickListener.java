package app.folder;

import android.view.View;

public final class TrackClickListener implements View.OnClickListener {
    public final FolderFragment host;

    public TrackClickListener(FolderFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every click opens the host fragment's default folder.
        host.loadDefaultFolder();
    }
}
