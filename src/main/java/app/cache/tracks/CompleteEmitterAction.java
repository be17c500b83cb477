/*
 * Action whose run signals completion by calling onComplete on the held emitter.
 */
package app.cache.tracks;

public final class CompleteEmitterAction implements sr.a_2 {

    public final mr.n_2 emitter;

    public CompleteEmitterAction(mr.n_2 emitter) {
        this.emitter = emitter;
    }

    @Override public final void run() {
        emitter.onComplete();
    }
}
