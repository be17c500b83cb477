package app.auth.validation

/**
 * The outcome of checking a display name with the registration rules: Empty (nothing typed),
 * Cleared (shorter than 2 characters once trimmed), Valid (longer than 60), Invalid (a character
 * outside the allowed set), Done (the name passes).
 */
enum class NameValidationResult {
    Empty,
    Cleared,
    Valid,
    Invalid,
    Done
}
