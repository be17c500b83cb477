/*
 * Body of a news item: ordered text blocks plus entities keyed by string.
 */
package app.feed.model

data class NewsInnerContent(
    val blocks: List<NewsBlock>,
    val entityMap: Map<String, NewsEntity>
)
