package playback

/**
 * Something that plays audio of its own and can say whether it is playing now.
 */
interface IoDispatcher {
    fun isPlaying2(): Boolean
}
