/*
 * Dagger-style factory for SingleStringMapper that delegates to ProviderModule.newService, so each
 * provide call yields its own mapper; a null from the module throws NullPointerException.
 */
package app.inject.provider;

import ok.e_2;
import dagger.internal.Preconditions;

import app.text.format.SingleStringMapper;

public final class ServiceProvider implements e_2<SingleStringMapper> {
    /**
     * Returns a fresh DefaultSingleStringMapper, passed through Preconditions.checkNotNullFromProvides.
     */
    public static SingleStringMapper provide(ProviderModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.newService());
    }
}
