/*
 * Maps each LoadedState emitted by showResendSent to a verification-mail resend for the stored
 * login. The resend is a completable from fetchAccountInfo whose errors are reported and then
 * swallowed.
 */
package app.authorization.binding;

import functions.PhoneMapper;

public final class LoginFunction implements PhoneMapper {
    public final AuthorizationPresenter presenter;
    public final String login;

    public LoginFunction(AuthorizationPresenter presenter, String login) {
        this.presenter = presenter;
        this.login = login;
    }

    @Override
    public final Object apply(Object value) {
        AuthorizationPresenter.LoadedState state =
                (AuthorizationPresenter.LoadedState) value;
        return AuthorizationPresenter.fetchAccountInfo(presenter, login, state);
    }
}
