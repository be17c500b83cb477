package app.network.model

import net.solnoto.core.model.dto.track.TrackDto

/** One page of tracks as the API gives it (artist tracks, the top and new pages). */
data class ResponseBody(
    val tracks: List<TrackDto>,
    val page: Int,
    val hasMore: Boolean,
    val total: Int,
    val totalPages: Int = 0
)
