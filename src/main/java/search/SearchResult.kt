/*
 * One search response: a page of tracks, an optional single artist, a list of artists and
 * suggestions.
 */
package search

import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track
import pagination.ListPage

data class SearchResult(
    val tracks: ListPage<Track>,
    val artist: Artist?,
    val artists: List<Artist>,
    val suggests: List<String>
)
