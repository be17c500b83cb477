/*
 * Builds an artist's share payload from string resources. It pairs a fixed-size ShareImage with a
 * text block and a page link formatted from the artist id, then wraps all three in
 * ShareContentImpl.
 */
package app.artist

import android.content.res.Resources
import free.solnoto.net.R
import app.share.content.ShareContent
import app.share.content.ShareContentImpl
import app.share.content.ShareImage
import app.share.content.ShareTextContent

class ArtistShareProvider(
    private val mResources: Resources,
) : ArtistShareBuilder {

    /**
     * Size given to every ShareImage this provider creates.
     */
    private val imageSize = 384

    /**
     * Fills the share_artist format with the name as first argument and empty strings for the next
     * two.
     */
    private fun formatArtistTitle(artistName: String): String {
        return mResources.getString(
            R.string.share_artist,
            artistName,
            "",
            ""
        )
    }

    /**
     * Null and empty both map to the fixed fallback address; any non-empty value, even whitespace,
     * is used as is.
     */
    private fun resolveImageUrl(imageUrl: String?): String {
        return if (imageUrl.orEmpty().isNotEmpty()) {
            imageUrl.orEmpty()
        } else {
            "http://cdn.example/static/2443/default_share.png"
        }
    }

    override fun buildShare(
        artistId: Long,
        artistName: String,
        imageUrl: String?,
        artistTracks: Array<String>?
    ): ShareContent {
        // The link pattern resource receives the artist id as its only format argument.
        val artistPageUrl = mResources.getString(
            R.string.share_artist_link_pattern,
            artistId
        )

        val shareImage = ShareImage(
            imageSize = imageSize
        )
        val sharetext = ShareTextContent(
            title = null,
            body = formatArtistTitle(artistName),
            imageUrl = resolveImageUrl(imageUrl)
        )

        return ShareContentImpl(
            shareImage,
            sharetext,
            artistPageUrl
        )
    }

    companion object {
    }
}
