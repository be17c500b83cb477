/*
 * When run, calls onComplete on the captured observer directly, with no repository helper
 * involved.
 */
package app.cache.tracks;

import mr.i_2;
import sr.a_2;

public final class ObserverCompleteRunnable implements a_2 {

	public ObserverCompleteRunnable(i_2 observer) {
		this.observer = observer;
	}

	@Override
	public final void run() {
		observer.onComplete();
	}

	public final i_2 observer;
}
