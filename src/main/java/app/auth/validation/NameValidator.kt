package app.auth.validation

/**
 * Checks a display name as auth.validation.InputValidator does: required, 2 to 60 characters
 * once trimmed, word characters, whitespace, Cyrillic letters and the listed symbols.
 */
object NameValidator {
    private val pattern = Regex("^[\\w\\s\u0430-\u044f\u0410-\u042f\u0451\u0401!@#$%^&*'+/=?`({|})~-]+$")

    fun validate(name: String): NameValidationResult {
        val trimmed = name.trim()
        return when {
            name.isEmpty() -> NameValidationResult.Empty
            trimmed.length < 2 -> NameValidationResult.Cleared
            trimmed.length > 60 -> NameValidationResult.Valid
            !pattern.matches(trimmed) -> NameValidationResult.Invalid
            else -> NameValidationResult.Done
        }
    }
}
