/*
 * Kotlin no-argument function that returns ApiFactory's auth API on each invoke.
 */
package app.network;

import kotlin.jvm.functions.Function0;

public final class SupplierB implements Function0 {
    @Override
    public final Object invoke() {
        return ApiFactory.getAuthApi();
    }
}
