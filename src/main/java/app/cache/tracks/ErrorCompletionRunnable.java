/*
 * Captures an observer and an exception at construction and does nothing until run, which forwards
 * both to SqliteTrackRepository.signalCompletableError.
 */
package app.cache.tracks;

import mr.b_2;
import sr.a_2;

public final class ErrorCompletionRunnable implements a_2 {

    public ErrorCompletionRunnable(b_2 observer, Exception error) {
        this.observer = observer;
        this.error = error;
    }

    @Override
    public final void run() {
        SqliteTrackRepository.signalCompletableError(observer, error);
    }

    public final b_2 observer;

    public final Exception error;
}
