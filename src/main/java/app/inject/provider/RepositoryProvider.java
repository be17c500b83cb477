/*
 * Dagger-style factory for TextFormatter that delegates to ProviderModule.newRepository, so no
 * instance is shared between provide calls; a null from the module throws NullPointerException.
 */
package app.inject.provider;

import ok.e_2;
import dagger.internal.Preconditions;

import app.text.format.TextFormatter;

public final class RepositoryProvider implements e_2<TextFormatter> {
    /**
     * Returns a fresh DefaultTextFormatter, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TextFormatter provide(ProviderModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.newRepository());
    }
}
