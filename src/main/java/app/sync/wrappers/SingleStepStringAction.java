/*
 * Each call of a runs validate on the value held since construction, passing its success or error
 * to the emitter given to that call.
 */
package app.sync.wrappers;

import mr.u_2;
import mr.w_2;

/**
 * Checks the stored e-mail (OnlineEmailValidatorDatasource.validate) once an emitter is provided.
 */
public final class SingleStepStringAction implements w_2 {
    public final OnlineEmailValidatorDatasource util;
    public final String value;

    public SingleStepStringAction(OnlineEmailValidatorDatasource util, String value) {
        this.util = util;
        this.value = value;
    }

    @Override
    public final void a(u_2 emitter) {
        this.util.validate(this.value).subscribe(emitter::onSuccess, emitter::onError);
    }
}
