package passwordchange

/**
 * Why a password was not changed: a local check of the new password or its repeat failed, or the
 * server refused it (Code5 for its error code 5, Default for any other answer).
 */
sealed class PasswordErrorType {
    object Empty : PasswordErrorType()
    object Short : PasswordErrorType()
    object Weak : PasswordErrorType()
    object Invalid : PasswordErrorType()
    object Mismatch : PasswordErrorType()
    object NotMatch : PasswordErrorType()
    object Progress : PasswordErrorType()
    object Expired : PasswordErrorType()
    object Code5 : PasswordErrorType()
    object Default : PasswordErrorType()
}
