package app.auth.di;

import app.cipher.StatusCheck;
import app.phoneauth.PhoneSignInUseCase;
import app.phoneauth.PhoneSignUpGateway;

import ok.e_2;
import dagger.internal.Preconditions;

public final class ServiceProvider implements e_2<PhoneSignInUseCase> {
    /**
     * Builds the sign-in use case through AuthProvider from the gateway and status check, then
     * passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static PhoneSignInUseCase provideService(AuthProvider authProvider, PhoneSignUpGateway phoneSignUpGateway, StatusCheck statusCheck) {
        return Preconditions.checkNotNullFromProvides(authProvider.createConnectedRepository(phoneSignUpGateway, statusCheck));
    }
}
