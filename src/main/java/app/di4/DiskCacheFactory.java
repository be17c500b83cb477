/*
 * Supplies an InjectorAdapter by wrapping the ComponentProvider from its provider with AppModule's
 * provideInjectorAdapter. get() resolves the ComponentProvider each time, so each request makes a
 * new call to the module.
 */
package app.di4;

import app.di.ComponentProvider;
import app.injection.InjectorAdapter;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiskCacheFactory implements Factory<InjectorAdapter> {

    public DiskCacheFactory(AppModule instance, Provider<ComponentProvider> provider) {
        this.instance = instance;
        this.provider = provider;
    }


    private final AppModule instance;

    private final Provider<ComponentProvider> provider;


    @Override
    public InjectorAdapter get() {
        return provideInjectorAdapter(instance, provider.get());
    }

    public static DiskCacheFactory create(AppModule instance, Provider<ComponentProvider> provider) {
        return new DiskCacheFactory(instance, provider);
    }


    public static InjectorAdapter provideInjectorAdapter(AppModule instance, ComponentProvider objectGraphWrapper) {
        // The parameter named objectGraphWrapper is the resolved ComponentProvider. A null adapter
        // from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideInjectorAdapter(objectGraphWrapper));
    }
}
