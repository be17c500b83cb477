/*
 * Holds a post's id plus its optional image URL and message.
 */
package app.feed.model

data class PostPresentation(
    val id: PostId,
    val imageUrl: PostImageUrl?,
    val message: PostMessage?,
)
