/*
 * Supplies context-dependent objects to the preferences component: a DescriptionProvider built
 * over the context's resources, and the default SharedPreferences.
 */
package app.di.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.notification2.DescriptionProvider;
import app.notification2.RejectNotifierDescription;

public class PreferencesModule {

    private final Context context;

    public PreferencesModule(Context context) {
        this.context = context;
    }

    DescriptionProvider provideResources() {
        return new RejectNotifierDescription(context.getResources());
    }

    /**
     * Resolves through the application context, so any passed Context yields the same default
     * preferences.
     */
    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
