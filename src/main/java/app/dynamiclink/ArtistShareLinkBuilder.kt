/*
 * Builds a shortened share link for an artist. Track titles are trimmed and thinned to at most
 * two. They go with the artist's id, name and image to the share builder. The resulting parameter
 * string is formatted into a link, and that link is mapped through the shortener, whose result is
 * returned.
 */
package app.dynamiclink

import androidx.annotation.IntRange
import app.artist.ArtistShareBuilder
import app.text.format.SingleStringMapper
import app.text.format.TextFormatter
import mr.t_2

class ArtistShareLinkBuilder(
    private val mDynamicLinkRepository: TextFormatter,
    private val mDynamicLinkParamsRepository: ArtistShareBuilder,
    private val mShortCutter: SingleStringMapper
) {

    fun buildShortLink(
        artistId: Long,
        artistName: String,
        imageUrl: String?,
        artistTracks: Array<String>?,
    ): t_2<String> {
        // A null array stays null and an empty one yields an empty array.
        val deDuplicateTrackTitles = artistTracks.removeDuplicates(TRACK_TITLES_MAX_SIZE)
        val dynamicLinkParamsString = mDynamicLinkParamsRepository.buildShare(
            artistId,
            artistName,
            imageUrl,
            deDuplicateTrackTitles
        )
        val dynamicLink: String = mDynamicLinkRepository.format(dynamicLinkParamsString)
        return mShortCutter.map(dynamicLink)
    }

    // Keeps at most numNonDuplicateItems trimmed titles, skipping ones already matched in the list
    private fun Array<String>?.removeDuplicates(
        @IntRange(from = 0) numNonDuplicateItems: Int,
    ): Array<String>? {
        if (this == null) return null
        val deDuplicateList = ArrayList<String>()

        for (i in indices) {
            // Stops once the cap is reached, so later titles are never examined, and a cap of 0
            // gives an empty array.
            if (deDuplicateList.size >= numNonDuplicateItems) break

            val watchedTrackTitle = this[i].trim { it <= ' ' }
            if (!deDuplicateList.containsIgnoreCase(watchedTrackTitle)) {
                deDuplicateList.add(watchedTrackTitle)
            }
        }
        return deDuplicateList.toTypedArray()
    }

    private fun List<String>.containsIgnoreCase(item: String): Boolean {
        // Matches by substring, ignoring case, not by equality, so order matters: with cap 2,
        // ["Intro ", "intro", "Outro"] gives ["Intro", "Outro"], and "Out" is dropped after
        // "Outro", while "Outro" is kept after "Out".
        return any { it.contains(item, true) }
    }

    companion object {
        private const val TRACK_TITLES_MAX_SIZE = 2
    }
}
