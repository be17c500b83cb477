package ads3

/**
 * A running ad callback that is told when it ends.
 */
interface CallEvent {
    fun end()
}
