/*
 * Lets callers inject a ForegroundModeDialogFragment, whose presenter the built component
 * supplies.
 */
package app.di.preferences;

import app.foreground.dialog.ForegroundModeDialogFragment;

public interface PreferencesInjector {

    void inject(ForegroundModeDialogFragment target);
}
