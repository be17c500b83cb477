/*
 * A news item with a preview image, a title, structured body content and its tracks via
 * TrackProvider.
 */
package app.feed.model

import app.model.TrackProvider
import net.solnoto.core.model.Track

data class News(
    val id: String,
    val imagePreview : String,
    val title : String,
    val contentJson : NewsInnerContent,
    override val tracks : List<Track>
) : TrackProvider
