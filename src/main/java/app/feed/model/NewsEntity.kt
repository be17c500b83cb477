/*
 * A typed news entity whose data carries a source string.
 */
package app.feed.model

data class NewsEntity(
    val type: String,
    val data: NewsEntityData
)
