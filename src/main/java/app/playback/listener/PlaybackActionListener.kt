/*
 * Playback-control callbacks. A track click carries a Long id, and a repeat-mode change carries an
 * Int id.
 */
package app.playback.listener

interface PlaybackActionListener {
    fun onTrackClicked(id: Long)
    fun onPlayClicked()
    fun onPauseClicked()
    fun onNextClicked()
    fun onRepeatModeChanged(id: Int)
    fun onPreviousClicked()
    fun onShuffleClicked()
    fun onStopClicked()
    fun onUrlOpened(url: String)
}
