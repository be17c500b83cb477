/*
 * Kotlin function adapter that casts its argument to Throwable and hands it to the phone binding
 * activity's onBindingError. It returns Unit because Function1 must return a value.
 */
package app.authorization.binding;

import com.app.authorization.ui.PhoneNumberBindingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneErrorFunction implements Function1 {
    public final PhoneNumberBindingActivity activity;
    public PhoneErrorFunction(PhoneNumberBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        activity.onBindingError((Throwable) o);
        return Unit.INSTANCE;
    }
}
