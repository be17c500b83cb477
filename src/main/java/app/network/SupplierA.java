/*
 * Kotlin no-argument function that returns ApiFactory's main Retrofit on each invoke.
 */
package app.network;

import kotlin.jvm.functions.Function0;

public final class SupplierA implements Function0 {
    @Override
    public final Object invoke() {
        return ApiFactory.getMainRetrofit();
    }
}
