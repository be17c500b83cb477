/*
 * Builds CookieStorage from SharedPreferences through AdsNetworkModule; both the in-house banner
 * loader and the in-house interstitial loader receive this storage.
 */
package app.ads.di;

import android.content.SharedPreferences;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.CookieStorage;

public final class CookieStorageFactory implements Factory<CookieStorage> {

    public static CookieStorage provide(AdsNetworkModule instance, SharedPreferences preferences) {
        return Preconditions.checkNotNull(instance.createCookieSettings(preferences));
    }
}
