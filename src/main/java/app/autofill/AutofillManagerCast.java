/*
 * Casts any object to AutofillManager; another type throws ClassCastException, and null passes
 * through.
 */
package app.autofill;

import android.view.autofill.AutofillManager;

public final class AutofillManagerCast {
    public static AutofillManager asAutofillManager(Object manager) {
        return (AutofillManager) manager;
    }
}
