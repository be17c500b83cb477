package app.token

import app.model.TokenData

/**
 * Where the app keeps its access and refresh tokens.
 */
interface TokenDataSource {
    /** The stored tokens, or [TokenData.EMPTY] when none are stored. */
    fun getTokens(): TokenData

    /** Makes sure the stored tokens are valid, fetching or refreshing them from the server. */
    fun syncTokens()

    fun saveTokens(authTokens: TokenData)

    /** [getTokens] under the name the token provider calls. */
    fun getCurrent(): TokenData = getTokens()

    /** [saveTokens] under the name the token provider calls. */
    fun saveToken(authTokens: TokenData) = saveTokens(authTokens)

    /** [getTokens] under the names the sign-in classes call. */
    fun currentToken(): TokenData = getTokens()

    fun getTokenData(): TokenData = getTokens()

    /** [saveTokens] under the names the sign-in classes call. */
    fun save(authTokens: TokenData) = saveTokens(authTokens)

    fun saveTokenData(authTokens: TokenData) = saveTokens(authTokens)

    /** Forgets the stored tokens (after a log-out). */
    fun clearTokens() = saveTokens(TokenData.EMPTY)
}
