/*
 * Persists the foreground streaming notification permission as one boolean in the given
 * SharedPreferences, under a single key shared by both methods.
 */
package app.notification2;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class NotificationPermissionStore implements PermissionStore {

    @NonNull
    private final SharedPreferences prefs;

    public NotificationPermissionStore(@NonNull SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void setAllowed(boolean allowed) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("foreground_streaming_notification_permission", allowed);
        // apply writes to disk in the background, but the in-memory value is updated at once, so
        // isAllowed sees it immediately.
        editor.apply();
    }

    @Override
    public boolean isAllowed() {
        // Defaults to true when nothing has been stored yet.
        return prefs.getBoolean("foreground_streaming_notification_permission", true);
    }

}
