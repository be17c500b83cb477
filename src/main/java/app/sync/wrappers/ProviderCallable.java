package app.sync.wrappers;

import java.io.IOException;
import auth.phone.PhoneBindRequestJson;
import auth.phone.PhoneBindRequest;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that sends the bound request's phone to the API on each invoke; nothing is cached.
 */
public final class ProviderCallable implements Function0 {
    public final HttpPhoneBindRepository presenter;
    public final PhoneBindRequest request;

    public ProviderCallable(HttpPhoneBindRepository presenter, PhoneBindRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        try {
            return this.presenter.getApi().addPhone(PhoneBindRequestJson.Companion.create(this.request)).execute();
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
