/*
 * Runs the caller's block on a fresh, default AndroidEngineConfig, then builds a new AndroidEngine
 * from that configured instance.
 */
package app.http.android

import io.ktor.client.engine.HttpClientEngine as b_2
import io.ktor.client.engine.HttpClientEngineFactory as h_2

/** Engine factory that yields [AndroidEngine]. */
internal object AndroidEngineFactory : h_2<AndroidEngineConfig> {
    override fun create(block: AndroidEngineConfig.() -> Unit): b_2 {
        val config = AndroidEngineConfig().apply(block)
        return AndroidEngine(config)
    }
}
