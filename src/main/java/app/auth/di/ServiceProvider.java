package app.auth.di;

import app.cipher.StatusCheck;
import app.phoneauth.PhoneSignInUseCase;
import app.phoneauth.PhoneSignUpGateway;

import ok.e_2;
import ok.h_2;

public final class ServiceProvider implements e_2<PhoneSignInUseCase> {
    /**
     * Builds the sign-in use case through AuthProvider from the gateway and status check, then
     * passes the result through h_2.f.
     */
    public static PhoneSignInUseCase provideService(AuthProvider authProvider, PhoneSignUpGateway phoneSignUpGateway, StatusCheck statusCheck) {
        return h_2.f(authProvider.createConnectedRepository(phoneSignUpGateway, statusCheck));
    }
}
