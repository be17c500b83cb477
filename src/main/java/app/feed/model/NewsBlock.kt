/*
 * One block of news text, with its type and entity range references.
 */
package app.feed.model

data class NewsBlock (
    val key: String,
    val text: String,
    val type: String,
    val entityRanges: List<NewsBlockEntityRanges>
)
