/*
 * Turns a Kotlin Function1 into an e_2. Every accept call invokes the handler with the received
 * value, and the handler's result is thrown away.
 */
package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class DisposeConsumer implements e_2 {
    public final Function1 handler;

    public DisposeConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
