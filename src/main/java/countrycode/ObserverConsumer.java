/*
 * Exposes a Kotlin Function1 as an e_2. The accept method invokes the handler with the incoming
 * value, and the handler's return value is not used.
 */
package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class ObserverConsumer implements e_2 {
    public final Function1 handler;

    public ObserverConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
