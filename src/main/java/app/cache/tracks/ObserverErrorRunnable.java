/*
 * Holds an observer and an exception; running it passes both to
 * SqliteTrackRepository.signalMaybeError instead of calling the observer itself.
 */
package app.cache.tracks;

import mr.i_2;
import sr.a_2;

public final class ObserverErrorRunnable implements a_2 {

	public ObserverErrorRunnable(i_2 observer, Exception error) {
		this.observer = observer;
		this.error = error;
	}

	@Override
	public final void run() {
		SqliteTrackRepository.signalMaybeError(observer, error);
	}

	public final i_2 observer;
	public final Exception error;
}
