package app.phoneauth;

import auth.AuthInteractor;

import com.app.authorization.phone.PhoneAuthPasswordInputFragment;

/**
 * Assigns dependencies straight into the fragment's fields. These must be set before the fragment
 * uses them.
 */
public final class AuthFieldSetter {
  /** Устанавливает сценарий входа по телефону во фрагмент. */
  public static void setPhoneLoginUseCase(
      PhoneAuthPasswordInputFragment fragment, PhoneSignInUseCase phoneLoginUseCase) {
    fragment.phoneLoginUseCase = phoneLoginUseCase;
  }

  /** Устанавливает интерактор авторизации во фрагмент. */
  public static void setAuthInteractor(PhoneAuthPasswordInputFragment fragment, AuthInteractor authInteractor) {
    fragment.authInteractor = authInteractor;
  }
}
