package v3

/**
 * The lower part of the constraint dialog (its explanation and buttons), which the dialog hands
 * the presenter's state changes on to.
 */
interface ContentListCallbacks {
    fun showRetryState()

    fun showLoadingState()

    fun hideRetryState()

    fun showPlaybackState()

    fun hidePlaybackState()

    fun showDescription(description: String)

    fun hideMessage()

    fun dismissConstraint()
}
