package app.token.mapper

import app.model.TokenData

/**
 * Turns the access token of a login answer into stored token data; the answer carries no refresh
 * token.
 */
object TokenDataMapper {
    fun map(token: String): TokenData = TokenData(token, null)
}
