package app.sync.wrappers;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke calls ReflectionUtilHelper.provideString again with the same util and value.
 */
public final class StringProviderCallable implements Function0 {
    public final ReflectionUtil util;
    public final String value;

    public StringProviderCallable(ReflectionUtil util, String value) {
        this.util = util;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return ReflectionUtilHelper.provideString(this.util, this.value);
    }
}
