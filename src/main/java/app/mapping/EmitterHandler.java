/*
 * Subscription callback that passes each emitter, together with the captured service, to
 * PersonInfoWebService.Companion.fetchPersonInfo; ErrorCodeException and IOException from that
 * call reach the caller.
 */
package app.mapping;

import java.io.IOException;

import app.error2.ErrorCodeException;
import mr.u_2;
import mr.w_2;

public final class EmitterHandler implements w_2 {
    public EmitterHandler(PersonInfoWebService handler) {
        this.handler = handler;
    }

    @Override
    public final void a(u_2 emitter) throws ErrorCodeException, IOException {
        PersonInfoWebService.Companion.fetchPersonInfo(handler, emitter);
    }

    public final PersonInfoWebService handler;
}
