package app.share.content

/**
 * Something to share; [getText] is the string that is sent on (for an artist, the page link).
 */
interface ShareContent {
    fun getText(): String
}
