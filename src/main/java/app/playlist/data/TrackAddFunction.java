/*
 * Captures a track and a playlist id at construction so the add can finish once a Boolean result
 * arrives.
 */
package app.playlist.data;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Function that passes the service, track, playlist id and Boolean input to addTrackOnResult.
 */
public final class TrackAddFunction implements Function1 {
    public final PlaylistAddInteractor service;
    public final long playlistId;
    public final Track track;

    public TrackAddFunction(PlaylistAddInteractor playlistAddInteractor, Track track, long j) {
        this.service = playlistAddInteractor;
        this.track = track;
        this.playlistId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast rejects a non-Boolean argument with ClassCastException, while null reaches
        // addTrackOnResult unchanged.
        return this.service.addTrackOnResult(this.track, this.playlistId, (Boolean) obj);
    }
}
