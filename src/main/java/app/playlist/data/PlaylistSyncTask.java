/*
 * Holds a repository, user info and track list so the sync can run later: a passes all three, with
 * the supplied emitter, to PlaylistRepository.syncPlaylist, which completes the emitter or throws.
 */
package app.playlist.data;

import com.app.data.source.PlaylistUserInfo;

import java.util.List;

public final class PlaylistSyncTask implements mr.d_2 {
    public final PlaylistRepository repository;
    public final PlaylistUserInfo userInfo;
    public final List tracks;

    public PlaylistSyncTask(PlaylistRepository playlistRepository, PlaylistUserInfo playlistUserInfo, List list) {
        this.repository = playlistRepository;
        this.userInfo = playlistUserInfo;
        this.tracks = list;
    }

    @Override
    public final void a(mr.b_2 emitter) {
        PlaylistRepository.syncPlaylist(this.repository, this.userInfo, this.tracks, emitter);
    }
}
