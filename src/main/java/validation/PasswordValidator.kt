package validation

/**
 * Checks a new password with the registration rules (app.auth.validation.PasswordValidator, after
 * auth.validation.InputValidator): required, 6 to 32 characters, the allowed characters only.
 */
class PasswordValidator {
    private val rules = app.auth.validation.PasswordValidator()

    fun validate(password: String): PasswordValidationResult = when (rules.validate(password)) {
        app.auth.validation.PasswordValidationResult.Empty -> PasswordValidationResult.Empty
        app.auth.validation.PasswordValidationResult.Filled -> PasswordValidationResult.Short
        app.auth.validation.PasswordValidationResult.Cancelled,
        app.auth.validation.PasswordValidationResult.Dismissed -> PasswordValidationResult.Invalid
        app.auth.validation.PasswordValidationResult.Done -> PasswordValidationResult.Valid
    }
}
