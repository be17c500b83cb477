package app.password

import app.authorization.password.PasswordChangeGateway
import either.Either
import either.EitherFactory.left
import either.EitherFactory.right
import model.PasswordChangeRequest
import model.PasswordErrorType
import mr.t_2
import validation.PasswordValidationResult
import validation.PasswordValidator

/**
 * Groups the password change checks: each returns an Either inside t_2, left carrying the error
 * type and right carrying Unit.
 */
class ChangePasswordUseCase(
  private val passwordValidator: PasswordValidator,
  private val repo: PasswordChangeGateway
) {

  fun changePassword(request: PasswordChangeRequest)
      : t_2<Either<PasswordErrorType, Unit>> {
    // No validation happens here; callers are expected to run validatePassword and
    // checkRepeatedPassword first.
    return repo.saveNewPassword(request)
  }

  fun checkRepeatedPassword(password: String, repeatedPassword: String)
      : t_2<Either<PasswordErrorType.Mismatch, Unit>> {
    // Compares the exact strings, so case or trailing spaces count as a mismatch.
    return if (password == repeatedPassword) {
      t_2.p(right(Unit))
    } else t_2.p(left(PasswordErrorType.Mismatch))
  }

  fun validatePassword(password: String)
      : t_2<Either<PasswordErrorType, Unit>> {
    // Maps each validator result one-to-one onto an error type, and only Valid yields right.
    return when (passwordValidator.validate(password)) {
      PasswordValidationResult.Empty -> t_2.p(left(PasswordErrorType.Empty))
      PasswordValidationResult.Short -> t_2.p(left(PasswordErrorType.Short))
      PasswordValidationResult.Weak -> t_2.p(left(PasswordErrorType.Weak))
      PasswordValidationResult.Invalid -> t_2.p(left(PasswordErrorType.Invalid))
      PasswordValidationResult.Valid -> t_2.p(right(Unit))
    }
  }
}
