package app.feed.model

/**
 * Markup of a news article's text blocks.
 */
object NewsStyles {

    /** A text block holding one of these is a media block (a carousel of images), not text to show. */
    val mediaBlockKeys: List<String> = listOf("<Carousel>", "</Carousel>", "imgUrl:")
}
