/*
 * Implements e_2 by delegating to a stored Function1. The accept method hands the value over
 * unchanged and ignores the returned object.
 */
package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class FunctionConsumer implements e_2 {
    public final Function1 handler;

    public FunctionConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        this.handler.invoke(value);
    }
}
