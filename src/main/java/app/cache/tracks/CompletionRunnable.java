/*
 * Deferred action that, each time it runs, passes its captured emitter to
 * SqliteTrackRepository.emitTrue.
 */
package app.cache.tracks;

import mr.u_2;
import sr.a_2;

public final class CompletionRunnable implements a_2 {

	public CompletionRunnable(u_2 emitter) {
		this.emitter = emitter;
	}

	@Override
	public final void run() {
		SqliteTrackRepository.emitTrue(emitter);
	}

	public final u_2 emitter;
}
