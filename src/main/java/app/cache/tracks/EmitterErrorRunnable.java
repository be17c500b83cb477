/*
 * Deferred action capturing an emitter and an exception at construction; running it hands both to
 * SqliteTrackRepository.signalBoolFailure.
 */
package app.cache.tracks;

import mr.u_2;
import sr.a_2;

public final class EmitterErrorRunnable implements a_2 {

	public EmitterErrorRunnable(u_2 emitter, Exception error) {
		this.emitter = emitter;
		this.error = error;
	}

	@Override
	public final void run() {
		SqliteTrackRepository.signalBoolFailure(emitter, error);
	}

	public final u_2 emitter;
	public final Exception error;
}
