package account.dto

/** The new token pair given for a refresh token. */
data class RefreshResponse(val token: String, val refreshToken: String)
