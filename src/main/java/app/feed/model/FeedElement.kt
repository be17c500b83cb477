/*
 * Holds one feed entry: its content, numeric id and element type.
 */
package app.feed.model

import app.model.Content

data class FeedElement(
    var elementPresentation: Content,
    var id: Long,
    var type: FeedElementType
)
