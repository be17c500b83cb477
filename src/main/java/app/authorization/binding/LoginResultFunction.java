/*
 * Error-resume mapper for the login chain. It holds the credentials so resolveLoginError can retry
 * after a session-limit error; for any other error it returns a completable that re-raises the
 * same error.
 */
package app.authorization.binding;

import functions.PhoneMapper;

public final class LoginResultFunction implements PhoneMapper {
    public final AuthorizationPresenter presenter;
    public final String login;
    public final String password;

    public LoginResultFunction(AuthorizationPresenter presenter, String login, String password) {
        this.presenter = presenter;
        this.login = login;
        this.password = password;
    }

    @Override
    public final Object apply(Object value) {
        Throwable throwable = (Throwable) value;
        return AuthorizationPresenter.resolveLoginError(presenter, login, password, throwable);
    }
}
