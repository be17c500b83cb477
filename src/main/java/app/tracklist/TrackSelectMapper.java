package app.tracklist;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Maps a download status to the view's select-track handling for a fixed track.
 */
public final class TrackSelectMapper implements Function1 {
    public final PlaylistView playlistView;
    public final Track track;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TrackMapper.handleSelectTrack(this.playlistView, this.track, (Track.DownloadStatus) obj);
    }

    public TrackSelectMapper(PlaylistView playlistView, Track track) {
        this.playlistView = playlistView;
        this.track = track;
    }
}
