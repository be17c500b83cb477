package app.share.content

/** The preview image of a share, [imageSize] pixels on a side. */
data class ShareImage(
    val imageSize: Int,
)
