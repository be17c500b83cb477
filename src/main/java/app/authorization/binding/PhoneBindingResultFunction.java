package app.authorization.binding;

import com.app.authorization.ui.PhoneNumberBindingActivity;

import arrow.core.Either;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Casts the phone binding result to Either and hands it to the activity's result handler.
 */
public final class PhoneBindingResultFunction implements Function1 {
    public final PhoneNumberBindingActivity activity;
    public PhoneBindingResultFunction(PhoneNumberBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        activity.onBindingResult((Either) o);
        return Unit.INSTANCE;
    }
}
