/*
 * Kotlin no-argument function that returns ApiFactory's app API on each invoke.
 */
package app.network;

import kotlin.jvm.functions.Function0;

public final class SupplierD implements Function0 {
    @Override
    public final Object invoke() {
        return ApiFactory.getAppApi();
    }
}
