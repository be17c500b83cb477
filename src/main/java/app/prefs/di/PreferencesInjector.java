/*
 * Declares the entry point that fills in a PrefsTarget's dependencies.
 */
package app.prefs.di;

import settings.PrefsTarget;

public interface PreferencesInjector {

    void inject(PrefsTarget instance);

}
