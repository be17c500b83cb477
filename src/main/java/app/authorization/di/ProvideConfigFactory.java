package app.authorization.di;

import app.network.AuthApi;
import app.sync.wrappers.PhoneBindRepository;

import ok.e_2;
import dagger.internal.Preconditions;

public final class ProvideConfigFactory implements e_2<PhoneBindRepository> {

    /**
     * The phone bind repository is built on the auth API; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static PhoneBindRepository provideConfig(PhoneBindingModule phoneBindingModule, AuthApi authApi) {
        return Preconditions.checkNotNullFromProvides(phoneBindingModule.providePhoneBindRepository(authApi));
    }
}
