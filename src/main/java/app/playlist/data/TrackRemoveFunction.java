package app.playlist.data;

import app.cipher.Pair2;

import kotlin.jvm.functions.Function1;

/**
 * Function that passes the service, playlist id and Pair2 input to addTrackPairAuto.
 */
public final class TrackRemoveFunction implements Function1 {
    public final PlaylistAddInteractor service;
    public final long playlistId;

    public TrackRemoveFunction(PlaylistAddInteractor playlistAddInteractor, long j) {
        this.service = playlistAddInteractor;
        this.playlistId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.service.addTrackPairAuto(this.playlistId, (Pair2) obj);
    }
}
