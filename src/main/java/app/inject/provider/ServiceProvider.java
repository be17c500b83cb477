package app.inject.provider;

import ok.e_2;
import ok.h_2;

import app.text.format.SingleStringMapper;

public final class ServiceProvider implements e_2<SingleStringMapper> {
    /**
     * Returns a fresh DefaultSingleStringMapper, passed through h_2.f.
     */
    public static SingleStringMapper provide(ProviderModule instance) {
        return h_2.f(instance.newService());
    }
}
