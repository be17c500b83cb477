/*
 * Holds the integer key of one entity range inside a news block.
 */
package app.feed.model

data class NewsBlockEntityRanges(
    var key : Int
)
