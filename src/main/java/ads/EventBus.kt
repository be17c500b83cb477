package ads

import app.analytics.ServerToServerCallbackInitializer

/**
 * The ads feature as the premium screens reach it: the source that hands the signed-in user's id to
 * the ad network for its server-to-server reward callbacks.
 */
interface EventBus {
    fun getServerCallbackSource(): ServerToServerCallbackInitializer
}
