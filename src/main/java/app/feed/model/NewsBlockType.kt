package app.feed.model

/**
 * The kinds of a news article's content blocks, as the API names them in [NewsBlock.type].
 */
enum class NewsBlockType(val value: String) {
    HEADER_TWO("header-two"),
    BLOCKQUOTE("blockquote"),
    TRACK("track"),
    ATOMIC("atomic"),
    UNSTYLED("unstyled")
}
