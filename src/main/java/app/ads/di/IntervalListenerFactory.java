/*
 * Builds an IntervalListener from SharedPreferences through AdsNetworkModule's createAdSettings; a
 * null result from the module raises NullPointerException instead of being returned.
 */
package app.ads.di;

import android.content.SharedPreferences;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.IntervalListener;

public final class IntervalListenerFactory implements Factory<IntervalListener> {

    public static IntervalListener provide(AdsNetworkModule instance, SharedPreferences preferences) {
        return Preconditions.checkNotNull(instance.createAdSettings(preferences));
    }
}
