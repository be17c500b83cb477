/*
 * Supplies Android Resources from a Context through AppModule's provideResources. This gives
 * ResourceFactory the Resources it needs.
 */
package app.di4;

import android.content.Context;
import android.content.res.Resources;

import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourcesFactory implements Factory<Resources> {

    public ResourcesFactory(AppModule instance, Provider<Context> value) {
        this.instance = instance;
        this.value = value;
    }


    private final AppModule instance;

    private final Provider<Context> value;


    @Override
    public Resources get() {
        return provideResources(instance, value.get());
    }

    public static ResourcesFactory create(AppModule instance, Provider<Context> value) {
        return new ResourcesFactory(instance, value);
    }


    public static Resources provideResources(AppModule instance, Context app) {
        // The Context arrives as app. A null Resources from the module throws NullPointerException
        // rather than being passed on.
        return Preconditions.checkNotNullFromProvides(instance.provideResources(app));
    }
}
