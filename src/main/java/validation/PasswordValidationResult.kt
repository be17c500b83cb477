package validation

/**
 * The outcome of checking a new password; only Valid lets it be sent.
 */
enum class PasswordValidationResult {
    Empty,
    Short,
    Weak,
    Invalid,
    Valid
}
