/*
 * Turns the account list emitted after closing sessions into the next login step. An empty list
 * becomes an error with code -1; otherwise a fresh login runs with the stored credentials, via
 * loginIfAccountsExist.
 */
package app.authorization.binding;

import java.util.List;

import functions.PhoneMapper;

public final class AccountCheckFunction implements PhoneMapper {
    public final AuthorizationPresenter presenter;
    public final String login;
    public final String password;
    public AccountCheckFunction(AuthorizationPresenter presenter, String login, String password) {
        this.presenter = presenter;
        this.login = login;
        this.password = password;
    }

    @Override
    public final Object apply(Object value) {
        List values = (List) value;
        return AuthorizationPresenter.loginIfAccountsExist(presenter, login, password, values);
    }
}
