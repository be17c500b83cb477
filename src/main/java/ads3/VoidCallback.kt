package ads3

/**
 * A callback for notifying a void action.
 */
interface VoidCallback {
    /**
     * Performs the void action.
     */
    fun run()
}
