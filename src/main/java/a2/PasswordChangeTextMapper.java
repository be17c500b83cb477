package a2;

import kotlin.jvm.functions.Function1;

import com.app.authorization.password_change.presentation.ui.PhoneInputFragment;

/**
 * Function1 adapter that casts its argument to CharSequence and maps it through
 * PhoneInputFragment.
 */
public final class PasswordChangeTextMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PhoneInputFragment.charSequenceToString((CharSequence) obj);
    }
}
