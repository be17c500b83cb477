package config

/**
 * The settings an ad view is built from, read each time one is built.
 */
class AdConfig2(private val settings: Map<String, Any?>) {
    fun settings(): Map<String, Any?> = settings
}
