package app.rx2;

import mr.u_2;
import mr.w_2;

/**
 * Binds a target and key so that each emitter passed to a() gets the local check of that key.
 */
public final class BoundConsumer implements w_2 {

    public final EmailInteractor target;
    public final String key;

    public BoundConsumer(EmailInteractor target, String key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public final void a(u_2 emitter) {
        if (!emitter.isDisposed()) {
            emitter.onSuccess(this.target.getLocalValidator().validate(this.key));
        }
    }
}
