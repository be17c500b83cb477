package app.token

import app.model.TokenData

/**
 * Интерфейс репозитория для получения токенов авторизации
 */
interface TokenRepository {
    /**
     * Получить токены авторизации
     */
    fun getTokens(): TokenData
}
