package app.authorization.binding;

import com.app.authorization.ui.PhoneNumberBindingActivity;

import results.Either2;

import kotlin.jvm.functions.Function1;

/**
 * Casts the phone binding result to Either2 and hands it to the activity's result handler.
 */
public final class PhoneBindingResultFunction implements Function1 {
    public final PhoneNumberBindingActivity activity;
    public PhoneBindingResultFunction(PhoneNumberBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        return PhoneNumberBindingActivity.handleBindingResult(activity, (Either2) o);
    }
}
