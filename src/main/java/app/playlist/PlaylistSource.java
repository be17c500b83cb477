/*
 * Storage contract for playlists: insert one for an id, or look one up.
 */
package app.playlist;

import androidx.annotation.Nullable;

import app.playback.ClickBinding;

public interface PlaylistSource {

    long insert(ClickBinding playlist);

    @Nullable
    ClickBinding findById(int playlistId);

}
