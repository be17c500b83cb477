/*
 * Drives the login screen. It validates the credentials, runs the login request on the io
 * scheduler, and turns the outcome into view callbacks and login_auth_result analytics events. A
 * session-limit error shows the offered sessions and waits for the user's choice from
 * showAccounts; the presenter then closes those sessions and logs in again. An unverified-account
 * error shows the server's message and lets the user request verification mails through
 * showResendSent. Every subscription is held in one CompositeDisposable that detach and
 * hideVerifyHint clear.
 */
package app.authorization.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.dto.Account;
import analytics2.EventLogger;
import auth.AuthInteractor;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import errors.CodedException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import app.analytics4.EventParams;
import app.logging3.Logger2;
import app.logging3.StringUtils;

import java.util.List;

public class AuthorizationPresenter implements AuthorizationView {
    private static final String TAG = "b0";

    // No-op view used while no real view is attached.
    private static final AuthorizationViewCallbacks EMPTY_VIEW = new AuthorizationViewCallbacks() {
        @Override
        public void showMessage(@NonNull String message) {

        }

        @Override
        public void onLoginFinished() {

        }

        @Override
        public void showUnknownError() {

        }

        @Override
        public void showLoginCode7Error() {

        }

        @Override
        public void showVerificationSent() {

        }

        @Override
        public void showResendSuccess() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void showProgress() {

        }

        @Override
        public void showSuccess() {

        }

        @Override
        public void showPasswordEmptyError() {

        }

        @Override
        public void showEmailEmptyError() {

        }

        @Override
        public void showInvalidCredentials() {

        }

        @Override
        public void showServiceUnavailable() {

        }

        @Override
        public void showBlockedError() {

        }

        @Override
        public void showResendError() {

        }

        @Override
        public void showAccountList(@NonNull List<Account> accounts) {

        }

        @Override
        public void showResendCode10Error() {

        }
    };

    /**
     * Never null: it starts as the no-op instance and detach restores it, so results that arrive
     * late need no null checks.
     */
    @NonNull
    private AuthorizationViewCallbacks view = EMPTY_VIEW;
    /**
     * Latest resend subscription from performLogin. Each call replaces it, so cancelPendingRequest
     * reaches only the newest one.
     */
    @Nullable
    private Disposable pendingRequest;
    /**
     * Carries the sessions chosen through showAccounts into the session-limit flow. Being a
     * PublishSubject, it drops any list pushed while no flow is subscribed.
     */
    private Subject<List<Account>> accountsSubject = PublishSubject.create();
    private Subject<LoadedState> stateSubject = PublishSubject.create();
    private AuthInteractor authService;
    @NonNull
    private EventLogger analytics;
    /**
     * clear disposes every subscription but, unlike dispose, leaves the container usable for the
     * next login.
     */
    @NonNull
    private CompositeDisposable disposables = new CompositeDisposable();

    public AuthorizationPresenter(@NonNull EventLogger logger, @NonNull AuthInteractor service) {
        authService = service;
        analytics = logger;
    }

    /**
     * Final error handler of login. An unverified account starts the resend flow. Coded errors map
     * to a view message plus an analytics event. Any other throwable is logged with TAG and shown
     * as unknown, with no analytics event.
     */
    public static void handleLoginError(AuthorizationPresenter presenter, Throwable error) {
        if (error instanceof CodedException.NotVerifiedException) {
            CodedException.NotVerifiedException notVerified = (CodedException.NotVerifiedException) error;
            presenter.performLogin(notVerified.getVerifyMessage(), notVerified.getLogin());
            EventParams params = new EventParams();
            params.putParam("result", "account not verified yet");
            presenter.analytics.logEventWithParameters("login_auth_result", params);
            return;
        }
        if (error instanceof CodedException) {
            int code = ((CodedException) error).getCode();
            EventParams params = new EventParams();
            switch (code) {
                case 1:
                    presenter.view.showServiceUnavailable();
                    params.putParam("result", "service unavailable");
                    break;
                // Code 7 shows its own message and returns before any analytics event is logged.
                case 7:
                    presenter.view.showLoginCode7Error();
                    return;
                case 9:
                    presenter.view.showBlockedError();
                    params.putParam("result", "person blocked");
                    break;
                // Codes 3 and 4 show the same invalid-credentials message but log different
                // results in analytics.
                case 3:
                    presenter.view.showInvalidCredentials();
                    params.putParam("result", "login not found");
                    break;
                case 4:
                    presenter.view.showInvalidCredentials();
                    params.putParam("result", "invalid password");
                    break;
                // This also covers -1, raised by loginIfAccountsExist for an empty selection,
                // which logs unknown error code: -1.
                default:
                    presenter.view.showUnknownError();
                    params.putParam("result", "unknown error code: " + code);
                    break;
            }
            presenter.analytics.logEventWithParameters("login_auth_result", params);
            return;
        }
        Logger2.logException(TAG, error);
        presenter.view.showUnknownError();
    }

    /**
     * Resumes a failed login. For a session-limit error it shows the offered sessions. Each list
     * later pushed through showAccounts then closes those sessions and retries the login. Any
     * other error is re-raised unchanged so that LoginErrorConsumer receives it.
     */
    public static CompletableSource resolveLoginError(AuthorizationPresenter presenter, String login,
                                                     String password, Throwable error) {
        if (error instanceof CodedException.ListErrorException) {
            CodedException.ListErrorException limitError = (CodedException.ListErrorException) error;
            presenter.view.showAccountList(limitError.getItems());
            return presenter.accountsObservable()
                    .flatMapCompletable(new PhoneVerifyFunction(presenter, limitError, login, password));
        }
        return Completable.error(error);
    }

    /**
     * Resends the verification mail on io. A failure is reported through handleVerifyStatusError
     * and then swallowed by onErrorComplete, so one failed resend does not end the stream in
     * performLogin. state carries no data and only triggers the call.
     */
    public static CompletableSource fetchAccountInfo(AuthorizationPresenter presenter, String login,
                                                    LoadedState state) {
        return presenter.authService.resendVerificationMail(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new VerifyErrorConsumer(presenter))
                .onErrorComplete();
    }

    public static void notifyVerificationNeeded(AuthorizationPresenter presenter) {
        presenter.view.onLoginFinished();
    }

    /**
     * Code 10 gets its own message; every other error, coded or not, shows the generic resend
     * error.
     */
    public static void handleVerifyStatusError(AuthorizationPresenter presenter, Throwable error) {
        if (error instanceof CodedException) {
            if (((CodedException) error).getCode() == 10) {
                presenter.view.showResendCode10Error();
                return;
            }
        }
        presenter.view.showResendError();
    }

    /**
     * An empty selection becomes a CodedException with code -1 instead of a login attempt.
     */
    public static CompletableSource loginIfAccountsExist(AuthorizationPresenter presenter, String login,
                                                        String password, List accounts) {
        if (accounts.isEmpty()) {
            return Completable.error(new CodedException(-1));
        }
        return presenter.authService.login(login, password);
    }

    public static void showNoAccountsHint(AuthorizationPresenter presenter) {
        presenter.view.showResendSuccess();
    }

    /**
     * Closes the chosen sessions on io, passing along the session-limit error's message. The
     * emitted list is then mapped through AccountCheckFunction to decide whether to log in again.
     */
    public static CompletableSource loginWithAccount(AuthorizationPresenter presenter,
                                                    CodedException.ListErrorException limitError,
                                                    String login, String password, List accounts) {
        return presenter.authService.closeSessions(accounts, limitError.getErrorMessage())
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(new AccountCheckFunction(presenter, login, password));
    }

    public static void onLoginSucceeded(AuthorizationPresenter presenter) {
        EventParams params = new EventParams();
        params.putParam("result", "success");
        presenter.analytics.logEventWithParameters("login_auth_result", params);
        presenter.view.showSuccess();
    }

    @Override
    public void detach() {
        // Subscriptions are disposed before the view is swapped, so nothing still in flight
        // reaches the old callbacks.
        disposables.clear();
        view = EMPTY_VIEW;
    }

    @Override
    public void showVerifyHint() {
        view.showVerificationSent();
    }

    @Override
    public void hideVerifyHint() {
        // Clearing disposes the login request and any resend flow as well.
        disposables.clear();
        view.hideProgress();
    }

    @Override
    public void showAccounts(@NonNull List<Account> accounts) {
        accountsSubject.onNext(accounts);
    }

    @Override
    public void attachView(AuthorizationViewCallbacks viewCallbacks) {
        view = viewCallbacks;
        viewCallbacks.hideProgress();
    }

    @Override
    public void showResendSent() {
        analytics.logEvent("login_auth_resend_verified_mail");
        // The event is logged even when no resend flow is subscribed; in that case the emission is
        // lost.
        stateSubject.onNext(new LoadedState());
    }

    @Override
    public void cancelPendingRequest() {
        Disposable pendingRequest = this.pendingRequest;
        if (pendingRequest != null) {
            // In RxJava, CompositeDisposable.remove also disposes the subscription. The field is
            // not reset, and a second remove of the same disposable has no effect.
            disposables.remove(pendingRequest);
        }
    }

    /**
     * hide returns a read-only view, so subscribers cannot emit into the subject.
     */
    private Observable<List<Account>> accountsObservable() {
        return accountsSubject.hide();
    }

    private void performLogin(@NonNull String verifyMessage, @NonNull String login) {
        view.showMessage(verifyMessage);

        // Each LoadedState triggers one resend, and resends may overlap under flatMapCompletable.
        // Completion of the stream shows the resend success hint; an upstream error goes to the
        // resend error handler.
        pendingRequest = stateSubject.hide()
                .flatMapCompletable(new LoginFunction(AuthorizationPresenter.this, login))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoAccountsRunnable(AuthorizationPresenter.this),
                        new VerifyErrorConsumer(AuthorizationPresenter.this));
        disposables.add(pendingRequest);
    }

    @Override
    public void login(@Nullable String login, @Nullable String password) {
        // A blank login is rejected before any request is made. The password is checked only after
        // the login passes.
        if (StringUtils.isBlank(login)) {
            view.hideProgress();
            view.showEmailEmptyError();
            return;
        }

        if (StringUtils.isBlank(password)) {
            view.hideProgress();
            view.showPasswordEmptyError();
            return;
        }

        view.showProgress();
        // The second observeOn is needed because the session-limit path closes sessions and
        // retries the login on io. doFinally calls onLoginFinished after the success or error
        // handler has run, and also on disposal.
        disposables.add(
                authService.login(login, password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new LoginResultFunction(
                                AuthorizationPresenter.this, login, password))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new ClearProgressRunnable(
                                AuthorizationPresenter.this))
                        .subscribe(new LoginSuccessRunnable(
                                AuthorizationPresenter.this), new LoginErrorConsumer(
                                AuthorizationPresenter.this))
        );
    }

    /**
     * Marker emitted by showResendSent. It carries no data, and its private constructor leaves
     * creation to the presenter.
     */
    static class LoadedState {
        private LoadedState() {
        }
    }
}
