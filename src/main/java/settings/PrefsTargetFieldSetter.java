package settings;

import app.toggle.CheckedToggleListener;

/**
 * Field setter used during injection; writes straight into the target's field.
 */
public final class PrefsTargetFieldSetter {

    public static void setCheckedToggleListener(PrefsTarget instance, CheckedToggleListener injectedField) {
        instance.checkedToggleListener = injectedField;
    }
}
