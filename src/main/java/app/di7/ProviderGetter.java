/*
 * Wraps a ProviderHolder as a Kotlin Function0, so each invoke call returns
 * ProviderHolder.providePrimary for that holder.
 */
package app.di7;

import kotlin.jvm.functions.Function0;

public final class ProviderGetter implements Function0 {
    public final ProviderHolder provider;

    public ProviderGetter(ProviderHolder provider) {
        this.provider = provider;
    }

    @Override public final Object invoke() {
        return ProviderHolder.providePrimary(provider);
    }
}
