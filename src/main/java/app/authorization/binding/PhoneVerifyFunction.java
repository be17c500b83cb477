/*
 * Maps each session list the user picks after a session-limit error to loginWithAccount. That call
 * closes those sessions using the error's message, then retries the login with the held
 * credentials. The field named account holds the session-limit error itself, not an account.
 */
package app.authorization.binding;

import java.util.List;

import errors.CodedException;
import functions.PhoneMapper;

public final class PhoneVerifyFunction implements PhoneMapper {
    public final AuthorizationPresenter presenter;
    public final CodedException.ListErrorException account;
    public final String login;
    public final String password;
    public PhoneVerifyFunction(AuthorizationPresenter p, CodedException.ListErrorException acc,
                               String l, String pw) {
        presenter = p;
        account = acc;
        login = l;
        password = pw;
    }

    @Override
    public final Object apply(Object list) {
        return AuthorizationPresenter.loginWithAccount(
                presenter, account, login, password,
                (List) list);
    }
}
