/*
 * Supplies Android SharedPreferences from a Context through AppModule's
 * provideDefaultSharedPreferences. PreferencesFactory2 takes SharedPreferences as its input.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {

    public SharedPreferencesFactory(AppModule instance, Provider<Context> apiService) {
        this.instance = instance;
        this.apiService = apiService;
    }


    private final AppModule instance;

    private final Provider<Context> apiService;


    @Override
    public SharedPreferences get() {
        // The provider field named apiService holds a Context, not an ApiService, and it is
        // resolved on each get(). A null preferences object throws NullPointerException in the
        // static method.
        return provideDefaultSharedPreferences(instance, apiService.get());
    }

    public static SharedPreferencesFactory create(AppModule instance, Provider<Context> apiService) {
        return new SharedPreferencesFactory(instance, apiService);
    }


    public static SharedPreferences provideDefaultSharedPreferences(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreferences(context));
    }
}
