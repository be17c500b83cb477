package app.http.android

import nq.b_2
import nq.h_2

/** Engine factory that yields [AndroidEngine]. */
internal object AndroidEngineFactory : h_2<AndroidEngineConfig> {
    /**
     * Applies the caller's block to a fresh config before building the engine.
     */
    override fun a(block: AndroidEngineConfig.() -> Unit): b_2 {
        val config = AndroidEngineConfig().apply(block)
        return AndroidEngine(config)
    }
}
