/*
 * Implements Kotlin's Function0 so that invoking it returns the result of StringUtils.loadState().
 */
package app.logging3;

import kotlin.jvm.functions.Function0;

public final class LazyInvoker implements Function0 {

    @Override
    public final Object invoke() {
        return StringUtils.loadState();
    }
}
