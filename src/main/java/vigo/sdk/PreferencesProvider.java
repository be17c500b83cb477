package vigo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Provides a central location for accessing saved preferences
 */

class PreferencesProvider {

    private Context context;

    /**
     * The preferences file name is fixed, so every provider reads the same file.
     */
    PreferencesProvider(Context context) {
        this.context = context;
    }

    /**
     * Convenience method to get the SDK specific shared preferences
     */
    SharedPreferences getPreferences() {
        return context.getSharedPreferences("vigo_prefs", android.content.Context.MODE_PRIVATE);
    }
}
