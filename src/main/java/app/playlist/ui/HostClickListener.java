/*
 * Click listener that logs the binding's name and then passes the binding and the captured item
 * list to the host fragment's presenter through removePlaylist.
 */
package app.playlist.ui;

import app.logging3.Logger2;
import app.playlist.picker.PlaylistPresenter;
import android.view.View;

import app.playback.ClickBinding;

import java.util.List;

/**
 * Undo action that hands the binding and captured item list to the fragment's presenter, which
 * restores the playlist.
 */
public final class HostClickListener implements View.OnClickListener {
    public final ClickBinding button;
    public final PlaylistContentFragment host;
    /**
     * The list reference is captured at construction, and this same reference goes to the
     * presenter on click.
     */
    public final List items;

    public HostClickListener(ClickBinding clickBinding, PlaylistContentFragment playlistContentFragment, List list) {
        this.button = clickBinding;
        this.host = playlistContentFragment;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        Logger2.info(PlaylistContentFragment.TAG, "decline tmp removing " + this.button.getName());
        // The presenter is looked up on each click; when the fragment has none, only the log line
        // is written.
        PlaylistPresenter presenter = this.host.getPlaylistPresenter();
        if (presenter != null) {
            presenter.removePlaylist(this.button, this.items);
        }
    }
}
