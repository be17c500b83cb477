package app.playlist.ui;

import android.view.View;

import app.playback.ClickBinding;

import java.util.List;

/**
 * Undo action that hands the binding, fragment and captured item list to the fragment's restore
 * logic.
 */
public final class HostClickListener implements View.OnClickListener {
    public final ClickBinding button;
    public final PlaylistContentFragment host;
    public final List items;

    public HostClickListener(ClickBinding clickBinding, PlaylistContentFragment playlistContentFragment, List list) {
        this.button = clickBinding;
        this.host = playlistContentFragment;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        PlaylistContentFragment.forwardUndoDelete(this.button, this.host, this.items, view);
    }
}
