/*
 * Persists a per-key warning state in SharedPreferences: a no-more-warning flag and a last-date
 * long, each stored under a fixed prefix joined to the instance key. Several stores can share one
 * preferences file, because each key gives its own entries.
 */
package prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class SharedPreferencesWarningStore implements PrefsWarningStore {
    @NonNull
    private final SharedPreferences prefs;
    @NonNull
    private final String key;

    public SharedPreferencesWarningStore(@NonNull SharedPreferences sharedPreferences, @NonNull String key) {
        this.prefs = sharedPreferences;
        this.key = key;
    }

    @Override // prefs.WarningReader
    public boolean getNoMoreWarning() {
        // Defaults to true when the entry has never been written; for a key of "promo" the entry
        // is "NO_MORE_WARNING_promo".
        return this.prefs.getBoolean("NO_MORE_WARNING_".concat(this.key), true);
    }

    @Override // prefs.WarningWriter
    public void setNoMoreWarning(boolean noMoreWarning) {
        // apply writes asynchronously and reports no failure to the caller.
        this.prefs.edit().putBoolean("NO_MORE_WARNING_".concat(this.key), noMoreWarning).apply();
    }

    @Override // prefs.WarningReader
    public long getLastDate() {
        // Returns 0 until a date is set; no separator is added, so a key of "promo" reads the
        // entry "LastDatepromo".
        return this.prefs.getLong("LastDate".concat(this.key), 0L);
    }

    @Override // prefs.WarningWriter
    public void setLastDate(long lastDate) {
        this.prefs.edit().putLong("LastDate".concat(this.key), lastDate).apply();
    }
}
