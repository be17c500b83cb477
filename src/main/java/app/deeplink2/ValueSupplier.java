/*
 * Each invoke asks the held DeepLinkResolver's createRouter for a router; nothing is cached here,
 * so every call reaches the resolver.
 */
package app.deeplink2;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final DeepLinkResolver instance;

    public ValueSupplier(DeepLinkResolver deepLinkResolver) {
        this.instance = deepLinkResolver;
    }

    @Override
    public final Object invoke() {
        return this.instance.createRouter();
    }
}
