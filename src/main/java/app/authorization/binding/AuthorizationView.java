/*
 * Contract the authorization screen calls on its presenter. Through it the screen attaches and
 * detaches callbacks, submits credentials, passes chosen sessions, requests verification resends,
 * and cancels or clears pending work.
 */
package app.authorization.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.dto.Account;

import java.util.List;

public interface AuthorizationView {
    void detach();

    void showVerifyHint();

    void hideVerifyHint();

    void showAccounts(@NonNull List<Account> accounts);

    void attachView(AuthorizationViewCallbacks viewCallbacks);

    void showResendSent();

    void cancelPendingRequest();

    void login(@Nullable String login, @Nullable String password);
}
