/*
 * Contract the add-to-playlist dialog calls into: attachView and setTrack while the dialog is
 * created, the user's choices afterwards, and onDestroy when its view is destroyed.
 */
package app.playlist.dialog2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.playback.Category;

import net.solnoto.core.model.Track;

public interface AddToPlaylistPresenter2 {
    void onCancel();

    void addTrackToPlaylist(@NonNull Category playlist);

    void attachView(AddToPlaylistView view);

    void setTrack(@Nullable Track track);

    void onCreatePlaylist();

    void onDestroy();
}
