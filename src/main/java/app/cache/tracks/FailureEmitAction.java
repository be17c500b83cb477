/*
 * Action that carries an emitter and an exception; when run, it hands the exception to the
 * emitter's onError through signalBoolFailure.
 */
package app.cache.tracks;

public final class FailureEmitAction implements sr.a_2 {

    public final mr.u_2 emitter;
    public final Exception error;

    public FailureEmitAction(mr.u_2 emitter, Exception error) {
        this.emitter = emitter;
        this.error = error;
    }

    @Override public final void run() {
        SqliteTrackRepository.signalBoolFailure(emitter, error);
    }
}
