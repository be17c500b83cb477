/*
 * Persists the ad dialog's last show time in SharedPreferences under one fixed key.
 */
package app.belmeria;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class SharedPrefsAdTimestampStore implements AdTimestampStore {
    private static final String LAST_TIME_SHOWN_EXPLICIT_AD = "free.solnoto.netLAST_TIME_SHOWN_EXPLICIT_AD";

    @NonNull
    private final SharedPreferences preferences;


    public SharedPrefsAdTimestampStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public long getLastShownTime() {
        // The default 0 stands for no record, which is what BelmeRiaDialogProvider checks for.
        return preferences.getLong(LAST_TIME_SHOWN_EXPLICIT_AD, 0L);
    }

    @Override
    public void setLastShownTime(long someTime) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this call sees the new value.
        preferences.edit().putLong(LAST_TIME_SHOWN_EXPLICIT_AD, someTime).apply();
    }
}
