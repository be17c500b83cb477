/*
 * Adapts LyricsRepository's store lookup to the reactive source interface: subscribing runs
 * emitCachedOrRemote with the held repository and ids against the given emitter, so the lookup
 * happens at subscription time, not at construction.
 */
package app.lyrics;

import java.util.List;

import reactive.PhoneSendListener;
import reactive.PhoneVerifyListener;

final public class LyricsEmitter implements PhoneSendListener {
    public final LyricsRepository repository;
    public final List ids;

    public LyricsEmitter(LyricsRepository repository, List ids) {
        this.repository = repository;
        this.ids = ids;
    }

    @Override
    public final void subscribe(PhoneVerifyListener emitter) {
        LyricsRepository.emitCachedOrRemote(this.repository, this.ids, emitter);
    }
}
