/*
 * Extends PlayerPresenter with shuffle, repeat, resume, skipping, and loading a track by Uri in a
 * suspending call.
 */
package app.player2

import android.net.Uri

interface PlaybackController : PlayerPresenter {


    fun toggleShuffleMode()
    fun toggleRepeatMode()
    fun resume()

    fun skipToNext()

    fun skipToPrevious()

    suspend fun loadTrack(trackUri: Uri)
}
