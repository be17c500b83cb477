package app.sync.wrappers;

import java.io.IOException;
import kotlin.jvm.functions.Function0;

/**
 * Each invoke sends the e-mail check for the same value again.
 */
public final class StringProviderCallable implements Function0 {
    public final OnlineEmailValidatorDatasource util;
    public final String value;

    public StringProviderCallable(OnlineEmailValidatorDatasource util, String value) {
        this.util = util;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        try {
            return this.util.getApi().validateEmail(this.value).execute();
        } catch (IOException error) {
            throw rethrow(error);
        }
    }

    /** Hands on the call's IOException unchanged, as the Kotlin lambda does. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable error) throws E {
        throw (E) error;
    }
}
