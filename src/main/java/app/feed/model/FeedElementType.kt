package app.feed.model

/**
 * Kind of a feed element; [value] is the type name the server sends and is asked for, and each
 * constant's name is that value upper-cased.
 */
enum class FeedElementType(val value: String) {
    POST("post"),
    MUSICSET("musicset"),
    NEWS("news");

    companion object {
        /** The types the feed is asked for, comma-separated. */
        fun typeFilter(): String = values().joinToString(",") { it.value }
    }
}
