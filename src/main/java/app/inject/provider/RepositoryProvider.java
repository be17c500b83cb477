package app.inject.provider;

import ok.e_2;
import ok.h_2;

import app.text.format.TextFormatter;

public final class RepositoryProvider implements e_2<TextFormatter> {
    /**
     * Returns a fresh DefaultTextFormatter, passed through h_2.f.
     */
    public static TextFormatter provide(ProviderModule instance) {
        return h_2.f(instance.newRepository());
    }
}
