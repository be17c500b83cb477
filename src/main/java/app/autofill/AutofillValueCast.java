/*
 * Casts any object to AutofillValue; another type throws ClassCastException, and null passes
 * through.
 */
package app.autofill;

import android.view.autofill.AutofillValue;

public final class AutofillValueCast {
    public static AutofillValue asAutofillValue(Object value) {
        return (AutofillValue) value;
    }
}
