package app.analytics

/**
 * Hands the signed-in user's id to the ad network, which uses it in its server-to-server reward
 * callbacks.
 */
interface ServerToServerCallbackInitializer {
    fun setUserId(userId: String)
}
