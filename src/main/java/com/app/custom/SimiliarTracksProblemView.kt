/*
 * Error view that adds an empty-similar-tracks message to the connection problem view. It keeps a
 * flag so that message is set up only once, until another message or a reset clears the flag.
 */
package com.app.custom

import android.content.Context
import android.util.AttributeSet
import free.solnoto.net.R

class SimiliarTracksProblemView(context: Context, attrs: AttributeSet?) :
    ConnectionProblemView(context, attrs) {
    /**
     * True while the empty-similar-tracks message is the one shown; every other show method and
     * reset set it back to false.
     */
    private var emptySimilarTracksShown = false
    override fun reset() {
        super.reset()
        emptySimilarTracksShown = false
    }

    override fun showNoInternetMessage() {
        super.showNoInternetMessage()
        emptySimilarTracksShown = false
    }

    override fun showNoServerMessage() {
        super.showNoServerMessage()
        emptySimilarTracksShown = false
    }

    override fun showUnknownError() {
        super.showUnknownError()
        emptySimilarTracksShown = false
    }

    fun showEmptySimilarTracks() {
        // A repeated call while the message is already shown returns early and leaves the view
        // untouched.
        if (emptySimilarTracksShown) return
        emptySimilarTracksShown = true
        // Clears the base class's flags for the other three messages, so only this state is marked
        // as shown.
        unknownErrorShow = false
        noServerMessageShow = false
        noInternetMessageShow = false
        isClickable = true
        connectionProblemIcon?.setImageResource(R.drawable.ic_empty_saved_tracks)
        connectionProblemTextView?.setText(R.string.track_is_gone_empty_similiar_results)
        visibility = VISIBLE
    }
}
