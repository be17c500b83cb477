/*
 * Callback that deletes a playlist: it removes the row at the stored index from the view, removes
 * the playlist by id through the interactor, runs a backup, and then shows an undo message with
 * the stored binding and the list it receives.
 */
package app.playlists.presentation;

import app.playlist.picker.PlaylistView;
import kotlin.Unit;
import app.playback.ClickBinding;

import app.playlist.model.Playlist;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TrackListLoader implements Function1 {
    public final int index;
    public final Playlist sortOrder;
    public final PlaylistsPresenter presenter;
    public final ClickBinding repository;

    public TrackListLoader(final PlaylistsPresenter presenter, final int index, final Playlist sortOrder, final ClickBinding repository) {
        this.presenter = presenter;
        this.index = index;
        this.sortOrder = sortOrder;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaylistView view = this.presenter.getView();
        // If no view is attached, nothing happens, including the deletion and the backup.
        if (view != null) {
            view.removePlaylistAt(this.index);
            this.presenter.getPlaylistsInteractor().removePlaylist(this.sortOrder.getId());
            this.presenter.getBackupManager().backup();
            // The argument is cast to a raw List; a non-List throws ClassCastException only after
            // the deletion and backup have already run.
            view.showUndoMessage(this.repository, (List) obj);
        }
        return Unit.INSTANCE;
    }
}
