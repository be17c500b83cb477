package app.authorization.di;

import app.network.AuthApi;
import app.sync.wrappers.PhoneBindRepository;

import ok.e_2;
import ok.h_2;

public final class ProvideConfigFactory implements e_2<PhoneBindRepository> {

    /**
     * The phone bind repository is built on the auth API; the module's result goes through h_2.f.
     */
    public static PhoneBindRepository provideConfig(PhoneBindingModule phoneBindingModule, AuthApi authApi) {
        return h_2.f(phoneBindingModule.providePhoneBindRepository(authApi));
    }
}
