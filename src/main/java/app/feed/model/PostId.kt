/*
 * Wraps a post's numeric Long id in its own type.
 */
package app.feed.model

data class PostId(val value: Long)
