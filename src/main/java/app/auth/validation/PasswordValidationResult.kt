package app.auth.validation

/**
 * The outcome of checking a password with the registration rules: Empty (nothing typed), Filled
 * (shorter than 6 characters), Cancelled (longer than 32), Dismissed (a character outside the
 * allowed set), Done (the password passes).
 */
enum class PasswordValidationResult {
    Empty,
    Filled,
    Cancelled,
    Dismissed,
    Done
}
