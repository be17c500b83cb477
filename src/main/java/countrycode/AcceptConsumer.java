/*
 * Adapts a Kotlin Function1 to e_2. Each accept call forwards its value to the wrapped handler and
 * drops whatever the handler returns.
 */
package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class AcceptConsumer implements e_2 {
    public final Function1 handler;

    public AcceptConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
