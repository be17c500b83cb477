/*
 * Wraps a post's message text string in a distinct type.
 */
package app.feed.model

data class PostMessage(val value: String)
