package ads3

/**
 * Receives one untyped result.
 */
interface Listener {
    fun onResult(value: Any?)
}
