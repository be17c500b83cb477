/*
 * Deferred action holding an emitter and a long; running it passes both, unchanged, to
 * SqliteTrackRepository.emitInsertedId.
 */
package app.cache.tracks;

import mr.u_2;
import sr.a_2;

public final class CacheWriteRunnable implements a_2 {

	public CacheWriteRunnable(u_2 emitter, long result) {
		this.emitter = emitter;
		this.result = result;
	}

	@Override
	public final void run() {
		SqliteTrackRepository.emitInsertedId(emitter, result);
	}

	public final u_2 emitter;
	public final long result;
}
