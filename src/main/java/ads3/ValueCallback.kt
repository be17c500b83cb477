package ads3

/**
 * A callback for reporting a String value.
 */
interface ValueCallback {
    /**
     * Accepts the String value (or null).
     */
    fun accept(value: String?)
}
