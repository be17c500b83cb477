/*
 * Payload of a news entity, holding only its src value.
 */
package app.feed.model

data class NewsEntityData(
    val src : String
)
