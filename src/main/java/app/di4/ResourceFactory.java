/*
 * Supplies a GeoBanMessage by passing Android Resources to AppModule's provideGeoBanMessage.
 * ResourcesFactory in this package yields the Resources type it takes.
 */
package app.di4;

import android.content.res.Resources;

import app.service.GeoBanMessage;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourceFactory implements Factory<GeoBanMessage> {

    public ResourceFactory(AppModule instance, Provider<Resources> resources) {
        this.instance = instance;
        this.resources = resources;
    }


    private final AppModule instance;

    private final Provider<Resources> resources;


    @Override
    public GeoBanMessage get() {
        // Resources are resolved on each get(), and the module is called each time. A null result
        // throws NullPointerException in the static method.
        return provideGeoBanMessage(instance, resources.get());
    }

    public static ResourceFactory create(AppModule instance, Provider<Resources> resources) {
        return new ResourceFactory(instance, resources);
    }


    public static GeoBanMessage provideGeoBanMessage(AppModule instance, Resources resources) {
        return Preconditions.checkNotNullFromProvides(instance.provideGeoBanMessage(resources));
    }
}
