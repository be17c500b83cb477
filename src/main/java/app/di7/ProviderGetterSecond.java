/*
 * Wraps a ProviderHolder as a Kotlin Function0, so each invoke call returns
 * ProviderHolder.provideSecondary for the holder given at construction.
 */
package app.di7;

import kotlin.jvm.functions.Function0;

public final class ProviderGetterSecond implements Function0 {
    public final ProviderHolder provider;

    public ProviderGetterSecond(ProviderHolder provider) {
        this.provider = provider;
    }

    @Override public final Object invoke() {
        return ProviderHolder.provideSecondary(provider);
    }
}
