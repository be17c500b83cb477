package ads3

/**
 * An ad element that can be paused and resumed (a playing video or a countdown).
 */
interface Pausable {
    fun pause()

    fun resume()
}
