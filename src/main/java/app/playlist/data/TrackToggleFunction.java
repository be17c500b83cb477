package app.playlist.data;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Function that passes the track, service and Boolean input to notifyPremiumUsage.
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
        return PlaylistAddInteractor.notifyPremiumUsage(this.track, this.service, (Boolean) obj);
    }
}
