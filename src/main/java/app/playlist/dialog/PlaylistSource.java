/*
 * Declares async lookups of the category list and of whether a track belongs to a given playlist
 * id.
 */
package app.playlist.dialog;

import androidx.annotation.NonNull;

import app.playback.Category;

import java.util.List;

import mr.t_2;

import net.solnoto.core.model.Track;

public interface PlaylistSource {
    t_2<List<Category>> getPlaylists();

    t_2<Boolean> isTrackInPlaylist(@NonNull Track track, long j);
}
