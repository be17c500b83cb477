package app.tracklist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Hands a download status of a fixed track to the mapper's track-state handling.
 */
public final class TrackSelectMapper implements Function1 {
    public final PlaylistView playlistView;
    public final Track track;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TrackMapper.Companion.handleTrackState(this.playlistView, this.track, (Track.DownloadStatus) obj);
        return Unit.INSTANCE;
    }

    public TrackSelectMapper(PlaylistView playlistView, Track track) {
        this.playlistView = playlistView;
        this.track = track;
    }
}
