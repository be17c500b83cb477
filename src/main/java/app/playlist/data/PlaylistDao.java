/*
 * Declares playlist storage: track ids of a playlist, id lookup by name, insert and remove, and
 * adding tracks minus an optional played-id set.
 */
package app.playlist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.playback.Playlist;

import java.util.List;
import java.util.Set;

import net.solnoto.core.model.Track;

public interface PlaylistDao {
   Set<Long> getTrackIds(long id);

   mr.a_2 addTracks(long id, List<Track> tracks, @Nullable Set<Long> playedTrackIds);

   long getPlaylistIdByName(@NonNull String name);

   long insertPlaylist(Playlist playlist);

   void removePlaylist(long id);
}
