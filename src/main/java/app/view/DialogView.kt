package app.view

/**
 * The states of the constraint dialog that its presenter switches between: the explanation
 * ("why so?") and its text, the subscribe and rewarded buttons, and the loading and retry states.
 */
interface DialogView {
    fun showRetryState()

    fun showLoadingState()

    fun hideRetryState()

    fun showPlaybackState()

    fun hidePlaybackState()

    fun showDescription(description: String)

    fun hideMessage()

    fun dismissConstraint()
}
