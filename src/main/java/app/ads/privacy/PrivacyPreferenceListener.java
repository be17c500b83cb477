/*
 * Forwards every shared-preference change to a static method of the privacy manager, passing the
 * manager given to the constructor along with the preferences and the changed key.
 */
package app.ads.privacy;

import android.content.SharedPreferences;

import com.amazon.aps.ads.privacy.ApsPrivacyManager;

public final class PrivacyPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ApsPrivacyManager privacyManager;

    public PrivacyPreferenceListener(ApsPrivacyManager privacyManager) {
        this.privacyManager = privacyManager;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String str) {
        ApsPrivacyManager.a(this.privacyManager, preferences, str);
    }
}
