/*
 * Returns the Class object of the platform AutofillManager type, without needing an instance.
 */
package app.autofill;

import android.view.autofill.AutofillManager;

public final class AutofillManagerReflector {
    public static Class getAutofillManagerClass() {
        return AutofillManager.class;
    }
}
