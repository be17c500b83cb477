/*
 * Exposes a Kotlin Function1 through e_2. The accept method invokes the handler once per value and
 * ignores whatever object the handler returns.
 */
package countrycode;

import com.app.registration.phone.presentation.PhoneRegisterPresenter;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class VerifyPhoneConsumer implements e_2 {
    public final Function1 handler;

    public VerifyPhoneConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
