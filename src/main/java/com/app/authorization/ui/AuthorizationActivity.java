/*
 * Runs the email and password login screen. It collects credentials, forwards them and other user
 * actions to a presenter, and shows the presenter's results as progress, field error styling,
 * dialogs or navigation to other screens. onCreate calls injectDependencies before wiring the
 * click listeners, which receive this activity. The presenter is attached in onStart and detached
 * in onStop. For unverified accounts it hosts AccountNotVerifiedDialog and keeps a reference to
 * it. Resend results reach that dialog only while isAccountDialogShowing holds.
 */
package com.app.authorization.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.App;
import com.app.authorization.phone.PhoneAuthActivity;
import com.app.registration.email.ui.RegistrationByEmailActivity;

import java.util.List;

import analytics.AnalyticsScreen;
import analytics2.EventLogger;
import app.authorization.binding.AuthorizationView;
import app.authorization.binding.AuthorizationViewCallbacks;
import app.authorization.binding.SessionLimitAdapter;
import account.dto.Account;
import errordialog.ErrorDialogFactory;
import app.extensions.AppContextKt;
import free.solnoto.net.R;
import app.logging3.Logger2;

public class AuthorizationActivity extends AppCompatActivity
        implements AuthorizationViewCallbacks,
        AccountNotVerifiedDialog.VerificationListener {

    @NonNull
    private EventLogger analytics;
    /**
     * These drawable ids are resolved from theme attributes in onCreate. They stay 0 before that,
     * and also if the theme leaves the attribute unset.
     */
    @DrawableRes
    private int defaultBackgroundRes = 0;
    @DrawableRes
    private int errorBackgroundRes = 0;

    private Button loginButton;
    private Button phoneLoginButton;
    private Button forgotPasswordButton;
    private Button signUpButton;
    private AppCompatEditText loginField;
    private AppCompatEditText passwordField;
    private TextView errorMessageView;
    private ProgressBar progressBar;
    private AuthorizationView presenter;
    private AccountNotVerifiedDialog accountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization);
        // Drawing edge to edge means the root layout must get its system-bar padding from the
        // insets listener, or content would sit under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.csl_activity_authorization), new app.authorization.binding.AuthInsetsListener());
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // These are resolved before any error state can appear, because the error methods and
        // hideProgress apply these ids.
        errorBackgroundRes = resolveAttrResourceId(R.attr.editTextBackgroundErrorStyle);
        defaultBackgroundRes = resolveAttrResourceId(R.attr.editTextBackgroundStyle);
        loginButton = findViewById(R.id.button_login);
        phoneLoginButton = findViewById(R.id.button_phone_login);
        phoneLoginButton.setOnClickListener(new app.authorization.binding.AuthActivityClickListener(this));
        forgotPasswordButton = findViewById(R.id.button_forgot_password);
        signUpButton = findViewById(R.id.button_sign_up);
        loginField = findViewById(R.id.edit_login);
        passwordField = findViewById(R.id.edit_password);
        errorMessageView = findViewById(R.id.text_error_message);
        progressBar = findViewById(R.id.progress);
        // Injection runs before the listeners are wired and before onStart dereferences the
        // presenter.
        injectDependencies();
        loginButton.setOnClickListener(new app.authorization.binding.LoginSubmitClickListener(this));
        forgotPasswordButton.setOnClickListener(new app.authorization.binding.ForgotPasswordClickListener(this));
        signUpButton.setOnClickListener(new app.authorization.binding.SignUpClickListener(this));
        AppContextKt.showPlaceDialog(this, AnalyticsScreen.LOGIN_EMAIL, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like back. The keyboard is closed first so it does not stay
        // open over the previous screen.
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop limits presenter callbacks to the period
        // when the activity is started.
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showProgress() {
        // INVISIBLE rather than GONE keeps the button's layout space reserved while the spinner
        // shows.
        loginButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess() {
        // The transition override is called right after finish so the custom animations apply to
        // this exit.
        finish();
        overridePendingTransition(R.anim.from_success_enter_animation, R.anim.success_exit_animation);
    }

    @Override
    public void onLoginFinished() {
        progressBar.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResendError() {
        // Resend results are dropped when the dialog is gone, dismissed or being removed. A
        // non-null accountDialog is not enough, because the reference can outlive the dialog
        // window.
        if (isAccountDialogShowing()) {
            accountDialog.showSendError();
        }
    }

    @Override
    public void showBlockedError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.person_blocked_dialog_title)
                .setMessage(R.string.person_blocked_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .show();
        // hideProgress clears the field error styling and the shared message. It does not touch
        // the spinner or the login button; onLoginFinished restores those.
        hideProgress();
    }

    @Override
    public void showAccountList(@NonNull List<Account> accounts) {
        // The layout is inflated with a null parent because AlertDialog supplies the container
        // through setView.
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_session_limit, null);
        final RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView_sessions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final SessionLimitAdapter adapter = new SessionLimitAdapter(accounts);
        recyclerView.setAdapter(adapter);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setOnCancelListener(new app.authorization.binding.AuthDialogCancelListener(this))
                .show();
        // The continue listener is attached after show() because it needs the created AlertDialog
        // in order to dismiss it.
        dialogView.findViewById(R.id.button_continue).setOnClickListener(new app.authorization.binding.SessionLimitConfirmListener(this, adapter, alertDialog));
    }

    @Override
    public void showResendSuccess() {
        if (isAccountDialogShowing()) {
            accountDialog.showLinkSent();
        }
    }

    @Override
    public void showInvalidCredentials() {
        // Both fields take the error background, and the shared message explains it.
        // hideProgress restores both fields.
        resetLoginBackground();
        resetPasswordBackground();
        errorMessageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmailEmptyError() {
        // Only the login field gets the error background here; the shared error message keeps its
        // current visibility.
        resetLoginBackground();
    }

    @Override
    public void showPasswordEmptyError() {
        resetPasswordBackground();
    }

    @Override
    public void showUnknownError() {
        ErrorDialogFactory.createUnknownErrorDialog().showDialog(getSupportFragmentManager());
    }

    @Override
    public void showLoginCode7Error() {
        ErrorDialogFactory.createNoInternetDialog().showDialog(getSupportFragmentManager());
    }

    @Override
    public void showServiceUnavailable() {
        ErrorDialogFactory.createServiceUnavailableDialog().showDialog(getSupportFragmentManager());
    }

    @Override
    public void hideProgress() {
        // Both fields go back to the theme's normal background and the shared message is hidden.
        // This undoes showInvalidCredentials, showEmailEmptyError and showPasswordEmptyError.
        loginField.setBackgroundResource(defaultBackgroundRes);
        passwordField.setBackgroundResource(defaultBackgroundRes);
        errorMessageView.setVisibility(View.GONE);
    }

    @Override
    public void onDialogDismissed() {
        // The reference is cleared first so later resend results fail isAccountDialogShowing. The
        // pending request is then cancelled because no dialog is left to show its result.
        accountDialog = null;
        presenter.cancelPendingRequest();
    }

    @Override
    public void showVerificationSent() {
        final Intent phoneIntent = new Intent(this, PhoneAuthActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a PhoneAuthActivity already in the task, clearing any
        // activities above it, instead of stacking a new copy. This activity then finishes.
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(phoneIntent);
        finish();
    }

    @Override
    public void showMessage(@NonNull String email) {
        // The cast holds because newInstance always builds an AccountNotVerifiedDialog. The
        // reference is kept so the resend callbacks can reach the dialog.
        accountDialog = (AccountNotVerifiedDialog) AccountNotVerifiedDialog.newInstance(email);
        accountDialog.show(getSupportFragmentManager(), AccountNotVerifiedDialog.TAG);
    }

    @Override
    public void onSendLinkRequested() {
        presenter.showResendSent();
    }

    @Override
    public void showResendCode10Error() {
        if (isAccountDialogShowing()) {
            // This result switches the open dialog to the verified title and message and hides its
            // send controls.
            accountDialog.showVerifiedState();
        }
    }

    @DrawableRes
    public int resolveAttrResourceId(@AttrRes int attrId) {
        // Reads a single attribute from the current theme. Index 0 matches the one-entry array,
        // and 0 comes back when the attribute is unset. The TypedArray must be recycled after
        // reading.
        final TypedArray backgroundStyle = getTheme().obtainStyledAttributes(new int[]{attrId});
        final int style = backgroundStyle.getResourceId(0, 0);
        backgroundStyle.recycle();
        return style;
    }

    public void setAnalytics(EventLogger analytics) {
        this.analytics = analytics;
    }

    public void setPresenter(AuthorizationView presenter) {
        this.presenter = presenter;
    }

    public void onLoginSubmit() {
        hideKeyboard();
        // Both strings are passed exactly as typed, with no trimming or local checks.
        final String login = loginField.getText().toString();
        final String password = passwordField.getText().toString();
        presenter.login(login, password);
    }

    public void onLoginClick() {
        hideKeyboard();
        presenter.showVerifyHint();
    }

    public void onDialogCancel() {
        presenter.hideVerifyHint();
    }

    // Pads the root layout so content stays clear of the system bars.
    @NonNull
    public static WindowInsetsCompat applySystemBarInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // For example, a 24px status bar and a 48px navigation bar give top padding 24 and bottom
        // padding 48. Returning the same insets lets child views still see them.
        final Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return insets;
    }

    public void onSignUpClick() {
        final Intent intent = new Intent(AuthorizationActivity.this, RegistrationByEmailActivity.class);
        // Same flags as showVerificationSent: an existing registration screen in the task is
        // reused, and this activity then finishes.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void onForgotPasswordClick() {
        // The event is logged before resolving the intent, so the click is counted even when no
        // app can open the link.
        analytics.logEvent("login_forgot_password_click");
        final Intent resetPasswordIntent = new Intent(Intent.ACTION_VIEW);
        resetPasswordIntent.setData(Uri.parse("https://music-portal.example/resetPassword/index.php"));
        // resolveActivity returns null when no installed app handles the URL. In that case
        // startActivity would throw, so the failure is logged and explained in a dialog instead.
        if (resetPasswordIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(resetPasswordIntent);
        } else {
            Logger2.logExceptionForObject(AuthorizationActivity.this, "reset password click", new ActivityNotFoundException());
            new AlertDialog.Builder(AuthorizationActivity.this)
                    .setTitle(getString(R.string.cant_open_solnoto_link_title, getString(R.string.app_name)))
                    .setMessage(R.string.cant_open_solnoto_link_message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide against, so nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Despite the "reset" prefix, both helpers apply the error background rather than the default
     * one.
     */
    private void resetLoginBackground() {
        loginField.setBackgroundResource(errorBackgroundRes);
    }

    private void resetPasswordBackground() {
        passwordField.setBackgroundResource(errorBackgroundRes);
    }

    private void injectDependencies() {
        ((App) getApplication()).getAppComponent().getAuthorizationActivityInjector()
                .inject(AuthorizationActivity.this);
    }

    private boolean isAccountDialogShowing() {
        // The checks run in order: reference set, dialog created, window showing, fragment not
        // being removed. The null checks come first so getDialog is never dereferenced on null.
        return accountDialog != null && accountDialog.getDialog() != null
                && accountDialog.getDialog().isShowing()
                && !accountDialog.isRemoving();
    }

    public void onSessionContinueClick(SessionLimitAdapter adapter, AlertDialog alertDialog) {
        // The selected accounts go to the presenter before the session-limit dialog is dismissed.
        presenter.showAccounts(adapter.getSelectedItems());
        alertDialog.dismiss();
    }
}
