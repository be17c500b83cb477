/*
 * Lets a Kotlin Function1 serve as an e_2. The accept method passes the incoming value to the
 * handler and discards the handler's return value.
 */
package countrycode;

import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class VerifyCodeConsumer implements e_2 {
    public final Function1 handler;

    public VerifyCodeConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
