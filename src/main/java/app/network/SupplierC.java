/*
 * Kotlin no-argument function that returns ApiFactory's stats service on each invoke.
 */
package app.network;

import kotlin.jvm.functions.Function0;

public final class SupplierC implements Function0 {
    @Override
    public final Object invoke() {
        return ApiFactory.getStatsService();
    }
}
