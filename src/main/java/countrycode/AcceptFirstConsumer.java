/*
 * Bridges e_2 to a Kotlin Function1. The accept method passes each value straight to the stored
 * handler and ignores the handler's return value.
 */
package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class AcceptFirstConsumer implements e_2 {
    public final Function1 handler;

    public AcceptFirstConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
