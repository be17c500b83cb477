/*
 * Forwards the sync on or off flag to the PermissionWriter given at construction, keeping no state
 * itself.
 */
package app.settings.prefs;

import app.notification2.PermissionWriter;

public class SyncPreferenceWriter {
    private final PermissionWriter store;

    public SyncPreferenceWriter(PermissionWriter permissionWriter) {
        this.store = permissionWriter;
    }

    public void setSyncEnabled(boolean z) {
        this.store.setAllowed(z);
    }
}
