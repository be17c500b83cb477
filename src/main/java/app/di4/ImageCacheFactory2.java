/*
 * Supplies a TrackDatabase by passing a Context to AppModule's provideLocalStorage. The static
 * provider method is named provideTrackDatabase, while the module method it calls is
 * provideLocalStorage.
 */
package app.di4;

import android.content.Context;

import app.cipher.TrackDatabase;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImageCacheFactory2 implements Factory<TrackDatabase> {

    public ImageCacheFactory2(AppModule instance, Provider<Context> value) {
        this.instance = instance;
        this.value = value;
    }


    private final AppModule instance;

    private final Provider<Context> value;


    @Override
    public TrackDatabase get() {
        // The Context comes from the provider field named value and is resolved anew on each
        // get(). A null database throws NullPointerException in the static method.
        return provideTrackDatabase(instance, value.get());
    }

    public static ImageCacheFactory2 create(AppModule instance, Provider<Context> value) {
        return new ImageCacheFactory2(instance, value);
    }


    public static TrackDatabase provideTrackDatabase(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocalStorage(context));
    }
}
