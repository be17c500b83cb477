package model

import net.solnoto.core.model.Track

/** One page of an artist's or the top tracks, with its number and the number of pages there are. */
data class ArtistTracksPage(val tracks: List<Track>, val page: Int, val totalPages: Int)
