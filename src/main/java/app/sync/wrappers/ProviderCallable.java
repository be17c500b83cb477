package app.sync.wrappers;

import auth.phone.PhoneBindRequest;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that produces its value through AuthorizationMethodsHelper.provideSingleStep on each
 * invoke; nothing is cached.
 */
public final class ProviderCallable implements Function0 {
    public final AuthorizationMethodsPresenter presenter;
    public final PhoneBindRequest request;

    public ProviderCallable(AuthorizationMethodsPresenter presenter, PhoneBindRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        return AuthorizationMethodsHelper.provideSingleStep(this.presenter, this.request);
    }
}
