/*
 * Adapts a cd_2 to Kotlin's no-argument function type: each invoke calls source.b() and returns
 * its result.
 */
package app.listeners;

import com.chartboost.sdk.impl.cd_2;

import kotlin.jvm.functions.Function0;

public final class Function0Adapter implements Function0 {
    public final cd_2 source;

    public Function0Adapter(cd_2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.b();
    }
}
