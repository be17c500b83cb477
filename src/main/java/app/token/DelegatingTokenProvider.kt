package app.token

import app.model.TokenData

/**
 * Делегат [TokenRepository], который проксирует [getTokens] метод
 */
class DelegatingTokenProvider(
    private val tokenDataSource: TokenDataSource,
) : TokenRepository {
    /**
     * Nothing is cached here; every call reads from the data source.
     */
    override fun getTokens(): TokenData {
        return tokenDataSource.getTokens()
    }
}
