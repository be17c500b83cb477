/*
 * Declares the contract for turning an artist's id, name, image and tracks into share content.
 */
package app.artist

import app.share.content.ShareContent

interface ArtistShareBuilder {
    fun buildShare(
        artistId: Long,
        artistName: String,
        imageUrl: String?,
        artistTracks: Array<String>?,
    ): ShareContent
}
