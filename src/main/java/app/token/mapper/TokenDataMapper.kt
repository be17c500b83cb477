package app.token.mapper

import app.model.TokenData

/**
 * Turns the tokens of a login answer into stored token data. The refresh token, when the answer
 * has one, is kept: log-out and token refresh send it.
 */
object TokenDataMapper {
    fun map(token: String, refreshToken: String? = null): TokenData = TokenData(token, refreshToken)
}
