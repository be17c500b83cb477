/*
 * Action that calls onComplete on the emitter held for a lyrics insert.
 */
package app.cache.tracks;

public final class CompleteLyricsAction implements sr.a_2 {

    public final mr.b_2 emitter;

    public CompleteLyricsAction(mr.b_2 emitter) {
        this.emitter = emitter;
    }

    @Override public final void run() {
        emitter.onComplete();
    }
}
