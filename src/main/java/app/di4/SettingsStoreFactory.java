/*
 * Supplies PremiumMenuPreferences by passing SharedPreferences to AppDataModule's
 * provideRadioMenuItemDisabledStorage. The static method is named provideRadioSettingsStorage and
 * rejects a null result.
 */
package app.di4;

import android.content.SharedPreferences;

import navigation.PremiumMenuPreferences;
import ok.Factory;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory implements Factory<PremiumMenuPreferences> {

    public static PremiumMenuPreferences provideRadioSettingsStorage(AppDataModule instance, SharedPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideRadioMenuItemDisabledStorage(preferences));
    }
}
