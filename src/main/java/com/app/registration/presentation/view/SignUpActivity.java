/*
 * Runs the sign-up screen as the passive view of a presenter: the activity builds the presenter
 * and its repository in onCreate, forwards text edits, focus losses and the submit tap to it, and
 * the presenter calls back through the SignUpView methods to mark fields, show dialogs, toggle
 * progress or move on. The presenter holds the activity only between onResume and onPause. Each
 * field's error state is its EditText background plus the hint of its TextInputLayout. Every
 * show/mark callback takes a flag: true applies an error look, false restores the field's default
 * hint and background.
 */
package com.app.registration.presentation.view;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.App;
import com.app.authorization.ui.AuthorizationActivity;
import com.app.registration.presentation.SignUpResultActivity;
import com.google.android.material.textfield.TextInputLayout;

import free.solnoto.net.R;

import la.SignUpView;

import z3.ApiFactory;

/**
 * The SignUpView methods below are called by the presenter; the private helpers change one field's
 * look without checking input themselves.
 */
public class SignUpActivity extends AppCompatActivity implements SignUpView {

    private TextInputLayout emailLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout nicknameLayout;

    private EditText emailField;
    private EditText passwordField;
    private EditText nicknameField;
    private Button signUpButton;
    private ProgressBar progressBar;

    /**
     * Both stay 0 when the theme lacks the attribute, because getResourceId falls back to 0; every
     * background swap checks for 0 first and then leaves the background unchanged.
     */
    private int defaultBackgroundRes = 0;
    private int errorBackgroundRes = 0;
    /**
     * Last transformation method seen on the password field; the password watcher compares against
     * it by reference to tell a display change apart from an edit.
     */
    private TransformationMethod passwordTransformation;

    private la.SignUpPresenter presenter;
    private dd.AppConfig appConfig;

    /**
     * Static forwarders to the private handlers; the listeners set in onCreate call these with
     * this activity.
     */
    public static void onEmailFocusChange(SignUpActivity signUpActivity, View view, boolean b) {
        signUpActivity.onEmailFocusLost(view, b);
    }

    public static void onLoginClick(SignUpActivity signUpActivity, View view) {
        signUpActivity.openAuthorization(view);
    }

    public static void onSignUpClick(SignUpActivity signUpActivity, View view) {
        signUpActivity.submitSignUp(view);
    }

    public static void onNicknameFocusChange(SignUpActivity signUpActivity, View view, boolean b) {
        signUpActivity.onNicknameFocusLost(view, b);
    }

    public static void onUserAgreementClick(SignUpActivity signUpActivity, View view) {
        signUpActivity.openUserAgreement(view);
    }

    public static void onPasswordFocusChange(SignUpActivity signUpActivity, View view, boolean b) {
        signUpActivity.onPasswordFocusLost(view, b);
    }

    private void resetEmailHint() {
        applyHint(R.string.email, emailLayout);
    }

    /**
     * Restores the default background and puts back the field's normal label with the floating
     * hint turned off; every reset helper goes through here.
     */
    private void applyHint(int hint, TextInputLayout inputLayout) {
        if (defaultBackgroundRes != 0 && inputLayout.getEditText() != null) {
            inputLayout.getEditText().setBackgroundResource(defaultBackgroundRes);
        }
        inputLayout.setHint(getString(hint));
        inputLayout.setHintEnabled(false);
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view
                    .getApplicationWindowToken(), 0);
        }
    }

    private void resetNicknameHint() {
        applyHint(R.string.username_or_nickname, nicknameLayout);
    }

    private void resetPasswordHint() {
        applyHint(R.string.password_hint, passwordLayout);
    }

    private void openAuthorization(View view) {
        Intent intent = new Intent(this, AuthorizationActivity.class);
        // With CLEAR_TOP, activities above an existing AuthorizationActivity in the task are
        // removed instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openUserAgreement(View view) {
        showUserAgreement();
    }

    private void submitSignUp(View view) {
        // The keyboard is hidden before the request so it does not cover the progress bar or a
        // result dialog.
        hideKeyboard();
        presenter.signUp(true, emailField.getText().toString(),
                nicknameField.getText().toString(), passwordField.getText().toString());
    }

    /**
     * b is the new focus state, so validation runs only on losing focus, never on gaining it.
     */
    private void onEmailFocusLost(View view, boolean b) {
        if (!b) {
            presenter.validateEmail(emailField.getText().toString());
        }
    }

    private void onPasswordFocusLost(View view, boolean b) {
        if (!b) {
            presenter.validatePassword(passwordField.getText().toString());
        }
    }

    private void onNicknameFocusLost(View view, boolean b) {
        if (!b) {
            presenter.validateNickname(nicknameField.getText().toString());
        }
    }

    /**
     * Unlike applyHint, this turns the floating hint on, so the error message shows as the field's
     * label together with the error background.
     */
    private void showHintError(int hint, TextInputLayout inputLayout) {
        if (errorBackgroundRes != 0 && inputLayout.getEditText() != null) {
            inputLayout.getEditText().setBackgroundResource(errorBackgroundRes);
        }
        inputLayout.setHintEnabled(true);
        inputLayout.setHint(getString(hint));
    }

    /**
     * Same as showHintError but takes text already formatted, for messages built with format
     * arguments.
     */
    private void showHintErrorText(String text, TextInputLayout inputLayout) {
        if (errorBackgroundRes != 0 && inputLayout.getEditText() != null) {
            inputLayout.getEditText().setBackgroundResource(errorBackgroundRes);
        }
        inputLayout.setHintEnabled(true);
        inputLayout.setHint(text);
    }

    private void showUserAgreement() {
        new e7.UserAgreementDialog().show(getSupportFragmentManager());
    }

    @Override
    public void showErrorDialog() {
        // The dialog is built with the support contact taken from the app config set up in
        // onCreate.
        l7.MessageDialog.newInstance(appConfig.getSupportContact()).show(getSupportFragmentManager());
    }

    @Override
    public void showNameTooLong(boolean error) {
        if (error) {
            showHintError(R.string.too_long_name, nicknameLayout);
        } else {
            resetNicknameHint();
        }
    }

    @Override
    public void showEmailNotExists(boolean duplicate) {
        if (duplicate) {
            showHintError(R.string.email_doesnt_exists, emailLayout);
        } else {
            resetEmailHint();
        }
    }

    @Override
    public void showPasswordTooShort(boolean error) {
        if (error) {
            showHintError(R.string.too_short_password, passwordLayout);
        } else {
            resetPasswordHint();
        }
    }

    @Override
    public void showNameTooShort(boolean error) {
        if (error) {
            showHintError(R.string.too_short_name, nicknameLayout);
        } else {
            resetNicknameHint();
        }
    }

    /**
     * Gives the error background but keeps the ordinary hint with the floating hint off, so the
     * field is flagged without a message; false resets it fully.
     */
    @Override
    public void markPasswordInvalid(boolean duplicate) {
        if (duplicate) {
            if (errorBackgroundRes != 0) {
                passwordField.setBackgroundResource(errorBackgroundRes);
            }
            passwordLayout.setHintEnabled(false);
            passwordLayout.setHint(getString(R.string.password_hint));
        } else {
            resetPasswordHint();
        }
    }

    @Override
    public void showRegistrationError(boolean nonDuplicatedNickname) {
        // Shows the same support-contact dialog as showErrorDialog, whatever value is passed.
        l7.MessageDialog.newInstance(appConfig.getSupportContact()).show(getSupportFragmentManager());
    }

    @Override
    public void showInvalidPasswordSymbols(boolean error) {
        if (error) {
            // The allowed symbols are passed as a format argument into the string resource, so the
            // text is built before reaching showHintErrorText.
            showHintErrorText(getString(R.string.invalid_password_symbols, "!@#$%^&*'+/=?`({|})~-"), passwordLayout);
        } else {
            resetPasswordHint();
        }
    }

    @Override
    public void onSignUpSuccess() {
        Intent intent = new Intent(this, SignUpResultActivity.class);
        // finish() after starting the result screen takes the form off the back stack, so Back
        // does not return to it.
        intent.putExtra("TYPE_OF_RESULT", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void showInvalidNameSymbols(boolean error) {
        if (error) {
            showHintErrorText(getString(R.string.invalid_name_symbols, "!@#$%^&*'+/=?`({|})~-"), nicknameLayout);
        } else {
            resetNicknameHint();
        }
    }

    @Override
    public void showPasswordTooLong(boolean error) {
        if (error) {
            showHintError(R.string.too_long_password, passwordLayout);
        } else {
            resetPasswordHint();
        }
    }

    /**
     * Flags the email field with the error background but keeps the plain email hint and no
     * floating label.
     */
    @Override
    public void markEmailInvalid(boolean duplicate) {
        if (duplicate) {
            if (errorBackgroundRes != 0) {
                emailField.setBackgroundResource(errorBackgroundRes);
            }
            emailLayout.setHintEnabled(false);
            emailLayout.setHint(getString(R.string.email));
        } else {
            resetEmailHint();
        }
    }

    @Override
    public void showNetworkError() {
        l7.MessageDialog.networkError().show(getSupportFragmentManager());
    }

    @Override
    public void showUnknownError() {
        l7.MessageDialog.unknownError().show(getSupportFragmentManager());
    }

    /**
     * Same pattern as the other mark methods, for the nickname field.
     */
    @Override
    public void markNicknameInvalid(boolean duplicate) {
        if (duplicate) {
            if (errorBackgroundRes != 0) {
                nicknameField.setBackgroundResource(errorBackgroundRes);
            }
            nicknameLayout.setHintEnabled(false);
            nicknameLayout.setHint(getString(R.string.username_or_nickname));
        } else {
            resetNicknameHint();
        }
    }

    @Override
    public void showProgress() {
        // The button is hidden rather than disabled while a request runs, so it cannot be tapped
        // again until hideProgress.
        signUpButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        signUpButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.m(true);
        }

        TextView userAgreement = findViewById(R.id.text_user_agreement);
        progressBar = findViewById(R.id.progress);

        // The agreement text is added after whatever text the layout already gives the view, and
        // the whole TextView opens the dialog on tap.
        String clickAbleSpan = getString(R.string.user_agreement);

        userAgreement.append(clickAbleSpan);

        Button loginButton = findViewById(R.id.button_login);
        loginButton.setOnClickListener(view -> onLoginClick(this, view));
        userAgreement.setOnClickListener(view -> onUserAgreementClick(this, view));

        emailLayout = findViewById(R.id.textInputLayout_email);
        passwordLayout = findViewById(R.id.textInputLayout_password);
        nicknameLayout = findViewById(R.id.textInputLayout_nickname);

        // The EditTexts come from their layouts, so the layouts must be found first.
        emailField = emailLayout.getEditText();
        nicknameField = nicknameLayout.getEditText();
        passwordField = passwordLayout.getEditText();

        // Each TypedArray is recycled right after its one read, as obtainStyledAttributes
        // requires; a fresh one is obtained for the second attribute.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{R.attr.editTextBackgroundStyle});
        defaultBackgroundRes = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        typedArray = getTheme().obtainStyledAttributes(new int[]{R.attr.editTextBackgroundErrorStyle});
        errorBackgroundRes = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        App application = gd.AppUtils.getApp(this);
        yb.ValidationRules rules = yb.ValidationRules.INSTANCE;
        appConfig = application.getAppConfig();
        // The repository gets the shared validation rules and a remote source made from a new
        // registration API and the app's account storage; the presenter also takes the
        // authorization manager.
        da.RegistrationRepository repository = new da.RegistrationRepository(rules, new pa.RegistrationRemoteDataSource(ApiFactory.Companion.createRegistrationApi(), application.getAccountStorage()));
        presenter = new na.SignUpPresenterImpl(application.getAuthorizationManager(), repository);
        signUpButton = findViewById(R.id.button_sign_up);
        signUpButton.setOnClickListener(view -> onSignUpClick(this, view));

        // Read before the watcher is added so its first comparison has a starting value.
        passwordTransformation = passwordField.getTransformationMethod();

        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deletions down to an empty field, is sent to the presenter
                // as the full current text.
                presenter.onEmailChanged(s.toString());
            }
        });
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Toggling password visibility also triggers this; only real edits are passed on
                if (passwordField.getTransformationMethod() != passwordTransformation) {

                    // Only the cache is updated here; the next real edit then matches it and
                    // reaches the presenter.
                    passwordTransformation = passwordField.getTransformationMethod();

                } else {
                    presenter.onPasswordChanged(s.toString());
                }
            }
        });

        nicknameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onNicknameChanged(s.toString());
            }
        });

        // Listeners are set last, after the presenter exists, because each handler calls it.
        emailField.setOnFocusChangeListener((view, hasFocus) -> onEmailFocusChange(this, view, hasFocus));
        passwordField.setOnFocusChangeListener((view, hasFocus) -> onPasswordFocusChange(this, view, hasFocus));
        nicknameField.setOnFocusChangeListener((view, hasFocus) -> onNicknameFocusChange(this, view, hasFocus));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, handled as Back after hiding the keyboard.
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching in onPause and attaching in onResume ties the presenter's view reference to
        // when the screen is in the foreground.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    /**
     * true shows the duplicate-email message as the email label; false clears any email error.
     */
    @Override
    public void showDuplicateEmail(boolean duplicate) {
        if (duplicate) {
            showHintError(R.string.duplicate_email, emailLayout);
        } else {
            resetEmailHint();
        }
    }

    @Override
    public void showInvalidEmail(boolean invalid) {
        if (invalid) {
            showHintError(R.string.invalid_email, emailLayout);
        } else {
            resetEmailHint();
        }
    }
}
