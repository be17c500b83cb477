/*
 * Holds an observer and a long result; running it forwards both to
 * SqliteTrackRepository.emitFoundId.
 */
package app.cache.tracks;

import mr.i_2;
import sr.a_2;

public final class ObserverRunnable implements a_2 {

	public ObserverRunnable(i_2 observer, long result) {
		this.observer = observer;
		this.result = result;
	}

	@Override
	public final void run() {
		SqliteTrackRepository.emitFoundId(observer, result);
	}

	public final i_2 observer;
	public final long result;
}
