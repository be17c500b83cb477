package app.playlist.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Function that downloads the track through the service when the Boolean input is true.
 */
public final class TrackToggleFunction implements Function1 {
    public final Track track;
    public final PlaylistAddInteractor service;

    public TrackToggleFunction(Track track, PlaylistAddInteractor playlistAddInteractor) {
        this.track = track;
        this.service = playlistAddInteractor;
    }

    @Override
    public final Object invoke(Object obj) {
        this.service.downloadTrack((Boolean) obj, this.track);
        return Unit.INSTANCE;
    }
}
