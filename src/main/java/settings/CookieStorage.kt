package settings

/**
 * Interface for storing cookies.
 */
interface CookieStorage {

    /**
     * Retrieves the stored cookie time.
     *
     * @param cookiePostfix A postfix used to differentiate between different cookie types.
     * @return The cookie time as a [Long].
     */
    fun getCookieTime(cookiePostfix: String): Long

    /**
     * Retrieves the stored cookie if available, otherwise returns null.
     *
     * @param cookiePostfix A postfix used to differentiate between different cookie types.
     * @return The cookie as a [String] or null if not available.
     */
    fun getCookie(cookiePostfix: String): String?

    /**
     * Stores the cookie time.
     *
     * @param cookiePostfix A postfix used to differentiate between different cookie types.
     * @param timeInMillis The time in milliseconds to store.
     */
    fun setCookieTime(cookiePostfix: String, timeInMillis: Long)

    /**
     * Stores the cookie.
     *
     * @param cookiePostfix A postfix used to differentiate between different cookie types.
     * @param cookie The cookie content as a [String].
     */
    fun setCookie(cookiePostfix: String, cookie: String)
}
