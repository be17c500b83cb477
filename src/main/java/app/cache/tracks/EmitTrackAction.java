/*
 * Action that pairs an emitter with one track; running it passes that track to the emitter's
 * onNext through SqliteTrackRepository.emitTrack.
 */
package app.cache.tracks;

import net.solnoto.core.model.Track;

public final class EmitTrackAction implements sr.a_2 {

    public final mr.n_2 emitter;
    public final Track track;

    public EmitTrackAction(mr.n_2 emitter, Track track) {
        this.emitter = emitter;
        this.track = track;
    }

    @Override public final void run() {
        SqliteTrackRepository.emitTrack(emitter, track);
    }
}
