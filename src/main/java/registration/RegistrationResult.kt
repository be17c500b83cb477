package registration

/**
 * Outcome code of one registration check or of the registration request; the presenter shows the
 * form part that matches the code.
 */
data class RegistrationResult(val code: Int)
