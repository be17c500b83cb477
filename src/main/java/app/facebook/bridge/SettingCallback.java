/*
 * Binds a setting key to an a_2 callback; each boolean received is passed with that key to
 * SettingUpdater.update.
 */
package app.facebook.bridge;

import com.facebook.internal.d_2.a_2;

public final class SettingCallback implements a_2 {
    public final String settingKey;

    public SettingCallback(String key) {
        this.settingKey = key;
    }

    @Override
    public final void a(boolean enabled) {
        SettingUpdater.update(this.settingKey, enabled);
    }
}
