package app.tracklist;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Maps a Boolean toggle state for a fixed track and position to the mapper's toggle handling.
 */
public final class TrackToggleMapper implements Function1 {
    public final TrackMapper mapper;
    public final Track track;
    public final int position;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TrackMapper.TrackToggler.handleToggle(this.mapper, this.track, this.position, (Boolean) obj);
    }

    public TrackToggleMapper(TrackMapper trackMapper, Track track, int position) {
        this.mapper = trackMapper;
        this.track = track;
        this.position = position;
    }
}
