package a2;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that casts its argument to CharSequence and maps it to its String, as
 * PhoneInputFragment maps its phone input.
 */
public final class PasswordChangeTextMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((CharSequence) obj).toString();
    }
}
