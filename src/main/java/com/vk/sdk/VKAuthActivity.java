/*
 * Signs a user in with login and password by sending a password-grant "token" request, keeping a
 * progress dialog up while it runs and turning the outcome into an activity result. start launches
 * it for a result with the permission list in the arg2 extra, which getScope reads back for each
 * request. An error with code 17 opens a dialog for a confirmation code and resends the same
 * credentials with it. A successful response is formatted as a token string and handed to
 * VKSdk.onActivityResult, whose callback sets the result and finishes.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKAuthResponse;
import com.vk.sdk.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Открывает окно для авторизации пользователя через логин и пароль
 */

public class VKAuthActivity extends AppCompatActivity {

  private static final String TAG = VKAuthActivity.class.getName();

  /**
   * The fields are read only when a request is sent, so the two-factor resend uses whatever they
   * hold when its OK button is pressed.
   */
  private EditText loginField;
  private EditText passwordField;

  /**
   * True while a request is in flight or after onPause hid the progress dialog; onResume shows the
   * dialog again only when this is set, and both request callbacks clear it.
   */
  private boolean progressDismissed = false;
  private AlertDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vk_auth);

    this.loginField = (EditText) findViewById(R.id.auth_login);
    this.passwordField = (EditText) findViewById(R.id.auth_pass);

    this.progressDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        .a(false)
        .b(R.layout.mb_progress_intermediate_dialog)
        .b();

    Bundle vkparams = new Bundle();
    vkparams.putString("version", VKSdk.getApiVersion());
    vkparams.putInt("client_id", VKSdk.getAppId());
    vkparams.putBoolean("revoke", true);
    vkparams.putString("scope", Utils.join(getScope(), ","));
  }

  @Override
  protected void onDestroy() {
    // Dismissed before the activity goes so the dialog's window is not left attached to a
    // destroyed activity.
    progressDialog.dismiss();
    progressDialog = null;
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (this.progressDismissed) {
      this.progressDialog.show();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Hides the progress dialog across the pause and records that it was up, so onResume can bring
    // it back while the request is still pending.
    if (this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
      this.progressDismissed = true;
    }
  }

  /**
   * Авторизация по нажатию на кнопку входа
   * @param view Нажатая кнопка
   */

  public void onLoginClick(View view) {
    login(String.valueOf(this.loginField.getText()), String.valueOf(this.passwordField.getText()));
  }

  private void requestToken(String login, String password, String code) {
    // With an empty login or password nothing happens: no request is sent and no message is shown.
    if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {

      Map<String, Object> params = new HashMap();
      params.put("client_id", 0);
      params.put("client_secret", "YOUR_CLIENT_SECRET");
      params.put("grant_type", "password");
      params.put("username", login);
      params.put("password", password);
      params.put("scope", Utils.join(this.getScope(), ","));
      params.put("2fa_supported", "1");
      // The code key is added only on the two-factor resend; the first attempt from login passes
      // null.
      if (code != null)
        params.put("code", code);

      // The flag is set together with show, so a pause during the request restores the dialog on
      // resume.
      this.progressDialog.show();
      this.progressDismissed = true;
      VKRequest request = new VKRequest("token", new VKParameters(params), VKAuthResponse.class);
      request.executeWithListener(new VKRequest.VKRequestListener() {
        @Override
        public void onComplete(VKResponse response) {
          super.onComplete(response);
          progressDialog.hide();
          VKAuthActivity.this.progressDismissed = false;

          // The response is parsed as VKAuthResponse because that class was given to the request.
          // Its fields become a query-style string: token abc, expiresIn 0 and userId 42 give
          // access_token=abc&expires_in=0&user_id=42, with Locale.US keeping the digits ASCII.
          VKAuthResponse authResponse = (VKAuthResponse) response.parsedModel;
          Intent intent = new Intent("com.vk.auth-token");
          intent.putExtra("extra-token-data", String.format(Locale.US, "access_token=%s&expires_in=%d&user_id=%d", new Object[]{authResponse.accessToken, Integer.valueOf(authResponse.expiresIn), Integer.valueOf(authResponse.userId)}));
          // -1 is the value of Activity.RESULT_OK.
          VKAuthActivity.this.deliverResult(-1, intent);
        }

        @Override
        public void onError(VKError error) {
          super.onError(error);
          progressDialog.dismiss();
          VKAuthActivity.this.progressDismissed = false;
          // Only these three codes show anything: -101 shows the server's message, 17 asks for a
          // confirmation code and -105 shows the no-connection text. Any other error just closes
          // the progress dialog and leaves the form as it is.
          if (error.errorCode == -101) {
            showError(error.apiError.message);
          } else if (error.errorCode == 17) {
            showTwoFactorDialog(error.phone, error.validationSid);
          } else if (error.errorCode == -105) {
            showError(getString(R.string.no_internet_connection));
          }
        }

      });
    }
  }

  /**
   * Авторизация
   *
   * @param login    Логин
   * @param password Пароль
   */
  private void login(String login, String password) {
    this.requestToken(login, password, null);
  }

  private void deliverResult(final int resultCode, final Intent data) {
    // Hides the keyboard before the result is handed on and the activity finishes.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    VKSdk.onActivityResult(this, resultCode, data, new VKCallback<VKAccessToken>() {
      @Override
      public void onResult(VKAccessToken res) {
        VKAuthActivity.this.setResult(Activity.RESULT_OK);
        VKAuthActivity.this.finish();
      }

      @Override
      public void onError(VKError error) {
        // If the operation stored under the authorization request code is a VKError carrying a
        // request, that request is cancelled and its listener is told about this error before the
        // activity finishes.
        VKOperation info = VKOperation.find(VKServiceActivity.Type.Authorization.getRequestCode());
        if (info instanceof VKError) {
          VKError eop = (VKError) info;
          if (eop.request != null) {
            eop.request.cancel();
            if (eop.request.listener != null) {
              eop.request.listener.onError(error);
            }
          }
        }
        // The error id is put on the intent this activity was started with, and that same intent
        // goes back to the caller as the cancel result.
        if (error != null) {
          VKAuthActivity.this.setResult(Activity.RESULT_CANCELED, VKAuthActivity.this.getIntent().putExtra("vk_extra_error_id", error.getErrorId()));
        } else {
          VKAuthActivity.this.setResult(Activity.RESULT_CANCELED);
        }
        VKAuthActivity.this.finish();
      }
    });
  }

  private ArrayList<String> getScope() {
    // Returns whatever start stored under arg2; an activity launched any other way gets null here.
    return this.getIntent().getStringArrayListExtra("arg2");
  }

  private void showTwoFactorDialog(final String phone, String sid) {
    final EditText codeInput = createCodeInput();
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
    AlertDialog dialog = builder.b(getString(R.string.two_fa_authorize_dialog_message, phone))
        .a(R.string.two_fa_authorize_dialog_title)
        .b(codeInput)
        .a(R.string.two_fa_authorize_dialog_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Resends with the current login and password plus the typed code, which requestToken
            // adds as the code parameter.
            VKAuthActivity.this.requestToken(String.valueOf(VKAuthActivity.this.loginField.getText()), String.valueOf(VKAuthActivity.this.passwordField.getText()),
                String.valueOf(codeInput.getText().toString()));
          }
        }).b();
    // The window may be null, hence the check; asking for a visible keyboard lets the user type
    // the code at once.
    if (dialog.getWindow() != null) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    dialog.show();
  }

  private EditText createCodeInput() {
    // Inflated without a parent, so the match-parent layout params are set by hand below.
    EditText codeInput = (EditText) LayoutInflater.from(this).inflate(R.layout.edit_text_dialogs, null);
    codeInput.setHint(R.string.two_fa_authorize_dialog_input_hint);
    codeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    codeInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    return codeInput;
  }

  private void showError(final String error) {
    // A message that is literally the text "null" is replaced by the generic unknown-error string.
    String errorMsg = error.equals("null") ? getString(R.string.auth_dialog_message_unknown_error) : error;
    new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        .b(errorMsg)
        .a(R.string.error_authorize)
        .a(R.string.dialog_message_ok, null)
        .c();
  }

  /**
   * Запуск окна авторизации
   * @param activity Активность, из которой запускается авторизация
   * @param scope Список прав
   */

  static void start(final Activity activity, final ArrayList<String> scope) {
    // Built from the application context and launched with the authorization request code, so the
    // result comes back to the caller's onActivityResult under that code.
    Intent intent = createIntent(activity.getApplicationContext(), VKServiceActivity.Type.Authorization);
    intent.putStringArrayListExtra("arg2", scope);
    activity.startActivityForResult(intent, VKServiceActivity.Type.Authorization.getRequestCode());
  }

  private static Intent createIntent(final Context context, final VKServiceActivity.Type type) {
    Intent i = new Intent(context, VKAuthActivity.class);
    // The type name goes in arg1 and the SDK fingerprint in arg4, next to arg2 set by start.
    i.putExtra("arg1", type.name());
    i.putExtra("arg4", VKSdk.getFingerprint());
    return i;
  }

}
