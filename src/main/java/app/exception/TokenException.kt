package app.exception

/**
 * The tokens could not be made valid (the server refused them or could not be reached).
 */
class TokenException(message: String? = null) : Exception(message)
