/*
 * Defines playlist storage: finding playlists by name and listing their track ids, inserting,
 * updating, reordering and deleting playlists, searching a playlist's tracks, and a pending edit
 * that setPending records, applyChanges compares against, and clearPending drops.
 */
package app.playlist4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.data.source.PlaylistUserInfo;

import app.playback.Playlist;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mr.t_2;

import net.solnoto.core.model.Track;

public interface PlaylistRepository {
    Set<Long> getTrackIds(long playlistId);

    long getPlaylistIdByName(@NonNull String name);

    long insertPlaylist(Playlist playlist);

    t_2<ArrayList<Track>> searchTracks(String search, long playlistId);

    void applyChanges(@NonNull List<Track> tracks);

    void updateTrack(long playlistId, String name, boolean needDownload);

    void clearPending();

    void deletePlaylist(long playlistId);

    @Nullable
    PlaylistUserInfo getPendingUserInfo();

    @Nullable
    List<Track> getPendingTracks();

    void setPending(@NonNull PlaylistUserInfo info, @NonNull List<Track> tracks);

    void updateValues(long playlistId, int playlistValue);
}
