package app.playback

import app.feed.model.FeedElementType

/** A feed element (post, music set or news) that a track was played from. */
data class LogEvent(val elementId: Long, val elementType: FeedElementType) : OnlinePlace {
    /** The id of the feed post, the same as [elementId]. */
    val postId: Long get() = elementId
}
