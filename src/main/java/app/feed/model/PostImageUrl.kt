/*
 * Wraps a post's image URL string in a distinct type.
 */
package app.feed.model

data class PostImageUrl(val value: String)
