/*
 * SharedPreferences listener that sends the stored q8_2 and ab_2, the changed preferences and the
 * key to static q8_2.b on every change, mirroring PrefChangeListener, which calls q8_2.a instead.
 */
package app.ogury.listeners;

import android.content.SharedPreferences;

import com.ogury.ad.internal.ab_2;
import com.ogury.ad.internal.q8_2;

public final class PrefChangeListenerSecondary implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final q8_2 adView;
    public final ab_2 config;

    public PrefChangeListenerSecondary(q8_2 adView, ab_2 config) {
        this.adView = adView;
        this.config = config;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        q8_2.b(this.adView, this.config, prefs, key);
    }
}
