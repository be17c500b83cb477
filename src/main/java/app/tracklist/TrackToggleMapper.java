package app.tracklist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Plays a fixed track at its position through the mapper once the Boolean state arrives.
 */
public final class TrackToggleMapper implements Function1 {
    public final TrackMapper mapper;
    public final Track track;
    public final int position;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.mapper.onTrackRemoved(this.track, this.position);
        return Unit.INSTANCE;
    }

    public TrackToggleMapper(TrackMapper trackMapper, Track track, int position) {
        this.mapper = trackMapper;
        this.track = track;
        this.position = position;
    }
}
