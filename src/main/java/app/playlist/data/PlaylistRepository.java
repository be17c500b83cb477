/*
 * Backs playlist operations with a storage repository, a converter for ClickBinding lookups and
 * inserts, and a loader used only by addTracks. Most methods forward straight to storage. The
 * pending snapshot of user info and tracks is written by updateTracks, read by getUserInfo,
 * dropped by clearCache and compared against by syncPlaylist, which addTracksLater defers inside a
 * PlaylistSyncTask.
 */
package app.playlist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.playback.ClickBinding;
import app.playback.Playlist;
import app.playlist.PlaylistSource;
import app.playlist.repository.PlaylistTrackRepository;

import com.app.data.source.PlaylistUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mr.t_2;

import net.solnoto.core.model.Track;

import validation.PlaylistValidationException;

public class PlaylistRepository implements PlaylistDao {
    @NonNull
    private final PlaylistSource converter;
    @NonNull
    private final PlaylistTrackRepository loader;
    private final app.playlist4.PlaylistRepository storage;

    public PlaylistRepository(app.playlist4.PlaylistRepository playlistRepository, @NonNull PlaylistSource playlistConverter, @NonNull PlaylistTrackRepository playlistTracksLoader) {
        this.storage = playlistRepository;
        this.converter = playlistConverter;
        this.loader = playlistTracksLoader;
    }

    // Writes the given info and tracks over the pending ones where they differ
    public static void syncPlaylist(PlaylistRepository playlistRepository, PlaylistUserInfo userInfo, List tracks, mr.b_2 emitter) {
        // TextUtils.isEmpty is true for null as well as an empty name; either aborts with
        // PlaylistValidationException(0) before any write, and the emitter never completes.
        if (TextUtils.isEmpty(userInfo.getName())) {
            throw new PlaylistValidationException(0);
        }
        PlaylistUserInfo pendingInfo = playlistRepository.storage.getPendingUserInfo();
        // Compared by reference: a different object with equal contents still triggers
        // updateTrack, while no pending info means nothing is written.
        if (pendingInfo != null && pendingInfo != userInfo) {
            playlistRepository.storage.updateTrack(userInfo.getId(), userInfo.getName(), userInfo.isEnabled());
        }
        List<Track> pendingTracks = playlistRepository.storage.getPendingTracks();
        // Tracks are compared with equals instead, so an element-wise equal list skips
        // applyChanges, as does a null pending list.
        if (pendingTracks != null && !tracks.equals(pendingTracks)) {
            playlistRepository.storage.applyChanges(tracks);
        }
        emitter.onComplete();
    }

    /**
     * Builds a new list in input order of tracks whose getSize value is absent from the set;
     * values 1, 2, 3 with set {2} keep 1 and 3.
     */
    private List<Track> excludeTracks(List<Track> tracks, Set<Long> playedTrackIds) {
        List<Track> result = new ArrayList<>();
        for (Track track : tracks) {
            if (!playedTrackIds.contains(track.getSize())) {
                result.add(track);
            }
        }
        return result;
    }

    @Override // app.playlist.data.PlaylistDao
    public Set<Long> getTrackIds(long playlistId) {
        return this.storage.getTrackIds(playlistId);
    }

    @Override // app.playlist.data.PlaylistDao
    public long getPlaylistIdByName(@NonNull String playlistName) {
        return this.storage.getPlaylistIdByName(playlistName);
    }

    @Override // app.playlist.data.PlaylistDao
    public long insertPlaylist(Playlist playlist) {
        return this.storage.insertPlaylist(playlist);
    }

    @Override // app.playlist.data.PlaylistDao
    public mr.a_2 addTracks(long playlistId, List<Track> addition, @Nullable Set<Long> playedTrackIds) {
        if (playedTrackIds != null) {
            addition = excludeTracks(addition, playedTrackIds);
        }
        // With a played set, a batch whose tracks were all played arrives here empty and falls to
        // mr.a_2.g() without calling the loader.
        if (addition != null && addition.size() != 0) {
            return this.loader.containsTracks(addition, playlistId).z();
        }
        return mr.a_2.g();
    }

    @Override // app.playlist.data.PlaylistDao
    public void removePlaylist(long playlistId) {
        this.storage.deletePlaylist(playlistId);
    }

    @NonNull
    public mr.a_2 addTracksLater(@NonNull PlaylistUserInfo oldInfo, @NonNull List<Track> oldTracks) {
        // Nothing syncs here; syncPlaylist runs only when the task's a method receives an emitter.
        return mr.a_2.j(new PlaylistSyncTask(this, oldInfo, oldTracks));
    }

    public void updateTracks(@NonNull PlaylistUserInfo userInfo, @NonNull List<Track> tracks) {
        this.storage.setPending(userInfo, tracks);
    }

    public void clearCache() {
        this.storage.clearPending();
    }

    public t_2<ArrayList<Track>> searchTracks(String query, long playlistId) {
        return this.storage.searchTracks(query, playlistId).w(is.a_2.b()).r(pr.a_2.a());
    }

    @Nullable
    public ClickBinding getItemById(int id) {
        return this.converter.findById(id);
    }

    @Nullable
    public PlaylistUserInfo getUserInfo() {
        return this.storage.getPendingUserInfo();
    }

    public long getIdOf(@NonNull ClickBinding playlistInfo) {
        return this.converter.insert(playlistInfo);
    }

    public void setPosition(long index, int position) {
        this.storage.updateValues(index, position);
    }
}
