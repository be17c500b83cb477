/*
 * Screen-side callbacks that the presenter drives. They cover progress on and off, the success and
 * finish signals, one method per login or resend error case, the session list to choose from, and
 * verification messages.
 */
package app.authorization.binding;

import androidx.annotation.NonNull;

import account.dto.Account;

import java.util.List;

public interface AuthorizationViewCallbacks {
    void showMessage(@NonNull String message);

    void onLoginFinished();

    void showUnknownError();

    void showLoginCode7Error();

    void showVerificationSent();

    void showResendSuccess();

    void hideProgress();

    void showProgress();

    void showSuccess();

    void showPasswordEmptyError();

    void showEmailEmptyError();

    void showInvalidCredentials();

    void showServiceUnavailable();

    void showBlockedError();

    void showResendError();

    void showAccountList(@NonNull List<Account> accounts);

    void showResendCode10Error();
}
