package app.startup

/**
 * A value known by a stable string key (for settings and remote config).
 */
interface Keyed {
    val key: String
}
