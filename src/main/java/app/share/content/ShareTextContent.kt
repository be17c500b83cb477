package app.share.content

/** The texts of a share: optional title, body and the URL of its image. */
data class ShareTextContent(
    val title: String?,
    val body: String,
    val imageUrl: String,
)
