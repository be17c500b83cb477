/*
 * Deferred action that, when run, passes its captured emitter to SqliteTrackRepository.emitFalse.
 */
package app.cache.tracks;

import mr.u_2;
import sr.a_2;

public final class EmitterRunnable implements a_2 {

	public EmitterRunnable(u_2 emitter) {
		this.emitter = emitter;
	}

	@Override
	public final void run() {
		SqliteTrackRepository.emitFalse(emitter);
	}

	public final u_2 emitter;
}
