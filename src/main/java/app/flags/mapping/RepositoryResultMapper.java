/*
 * A one-argument Kotlin function that ignores its argument and always returns Unit.
 */
package app.flags.mapping;

import kotlin.jvm.functions.Function1;

public final class RepositoryResultMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
