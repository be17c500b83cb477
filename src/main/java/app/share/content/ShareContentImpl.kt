package app.share.content

/**
 * A share of a page: its image, its texts and the [link] to the page, which is what gets sent.
 */
data class ShareContentImpl(
    val image: ShareImage,
    val textContent: ShareTextContent,
    val link: String,
) : ShareContent {
    override fun getText(): String = link
}
