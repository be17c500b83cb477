/*
 * Wraps password checks and the save call as RxJava Singles carrying an Either of
 * PasswordErrorType or Unit, so callers can chain them the same way. validatePassword maps each
 * validator outcome to a matching error or to success, checkRepeatedPassword compares the two
 * entries, and changePassword passes the request to the gateway.
 */
package app.password

import app.authorization.password.PasswordChangeGateway
import core.either.Either2 as Either
import core.either.Either2.Error as left
import core.either.Either2.Right as right
import passwordchange.PasswordRequest as PasswordChangeRequest
import passwordchange.PasswordErrorType
import io.reactivex.rxjava3.core.Single as t_2
import validation.PasswordValidationResult
import validation.PasswordValidator

class ChangePasswordUseCase(
  private val passwordValidator: PasswordValidator,
  private val repo: PasswordChangeGateway
) {

  fun changePassword(request: PasswordChangeRequest)
      : t_2<Either<PasswordErrorType, Unit>> {
    return repo.saveNewPassword(request)
  }

  fun checkRepeatedPassword(password: String, repeatedPassword: String)
      : t_2<Either<PasswordErrorType, Unit>> {
    // This is plain string equality, so case and whitespace count: "abc" and "abc " give Mismatch.
    return if (password == repeatedPassword) {
      t_2.just(right(Unit))
    } else t_2.just(left(PasswordErrorType.Mismatch))
  }

  fun validatePassword(password: String)
      : t_2<Either<PasswordErrorType, Unit>> {
    return when (passwordValidator.validate(password)) {
      PasswordValidationResult.Empty -> t_2.just(left(PasswordErrorType.Empty))
      PasswordValidationResult.Short -> t_2.just(left(PasswordErrorType.Short))
      PasswordValidationResult.Weak -> t_2.just(left(PasswordErrorType.Weak))
      PasswordValidationResult.Invalid -> t_2.just(left(PasswordErrorType.Invalid))
      PasswordValidationResult.Valid -> t_2.just(right(Unit))
    }
  }
}
