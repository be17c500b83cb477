package passwordchange

/**
 * A request to set a new password; each kind is sent to its own endpoint.
 */
sealed interface PasswordRequest
