package app.auth.validation

/**
 * Checks a password as auth.validation.InputValidator does: required, 6 to 32 characters counted
 * untrimmed, word characters, Cyrillic letters and the listed symbols (no whitespace).
 */
class PasswordValidator {
    fun validate(password: String): PasswordValidationResult = when {
        password.isEmpty() -> PasswordValidationResult.Empty
        password.length < 6 -> PasswordValidationResult.Filled
        password.length > 32 -> PasswordValidationResult.Cancelled
        !pattern.matches(password) -> PasswordValidationResult.Dismissed
        else -> PasswordValidationResult.Done
    }

    private companion object {
        val pattern = Regex("^[\\w\u0430-\u044f\u0410-\u042f\u0451\u0401!@#$%^&*'+/=?`({|})~-]+$")
    }
}
