/*
 * Supplies an AdTimestampStore by passing SharedPreferences to AppModule's provideCacheStore. The
 * preferences come from the provider field named awareness, and SharedPreferencesFactory in this
 * package yields that type.
 */
package app.di4;

import android.content.SharedPreferences;

import app.belmeria.AdTimestampStore;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesFactory2 implements Factory<AdTimestampStore> {

    public PreferencesFactory2(AppModule instance, Provider<SharedPreferences> awareness) {
        this.instance = instance;
        this.awareness = awareness;
    }


    private final AppModule instance;

    private final Provider<SharedPreferences> awareness;


    @Override
    public AdTimestampStore get() {
        return provideCacheStore(instance, awareness.get());
    }

    public static PreferencesFactory2 create(AppModule instance, Provider<SharedPreferences> awareness) {
        return new PreferencesFactory2(instance, awareness);
    }


    public static AdTimestampStore provideCacheStore(AppModule instance, SharedPreferences context) {
        // The parameter named context holds the SharedPreferences, not a Context. A null store
        // from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(context));
    }
}
