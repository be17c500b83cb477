/*
 * Adapts a Kotlin Function1 to e_2. Each accept call hands the value to the stored handler, and
 * the object the handler returns is dropped.
 */
package countrycode;

import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class SendCodeConsumer implements e_2 {
    public final Function1 handler;

    public SendCodeConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
